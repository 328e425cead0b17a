/*
 * Overlays loading, empty-data and error views on its own children, driven by integer state codes
 * passed to setStateLayout. Each call first detaches any overlay, then either attaches the lazily
 * inflated loading view (code 11) or hands the code to showStateView, which fills the shared
 * empty/error view and animates it in. Views are inflated once and reused. Text and icon defaults
 * come from four styled attributes read in the constructor, and a listener receives retry clicks
 * on error states.
 */
package com.talbenor.deal.weight.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbenor.deal.R;

public class LoadDataLayout extends RelativeLayout{
    private View loadingView;//加载
    private View emptyView;//空数据或加载失败
    /**
     * Static, so one flag is shared by every instance; it is set true on entering state 11 and
     * cleared by hideStateViews.
     */
    public static boolean loading = false;//是否正在加载
    private RelativeLayout.LayoutParams layoutParams;//布局
    private Context context;
    private String loadingText ;//正在加载文字
    private String emptyText;//无数据文字
    private int emptyIconRes;//自定义状态图片
    private boolean reloadEnabled;//是否显示重新加载
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private TextView loadingTextView;
    private TextView reloadView;
    private LinearLayout loadingLayout;
    private LinearLayout emptyLayout;
    private LoadDataClickListener clickListener;


    public LoadDataLayout(Context context) {
        this(context, null);
    }


    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        //资源属性属性给值
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LoadDataLayout);
        // Indexes 0 to 3 follow the attribute order of the LoadDataLayout styleable; a missing
        // text attribute yields null, so later code falls back to built-in text.
        loadingText = t.getString(0);
        emptyText =  t.getString(1);
        emptyIconRes = t.getResourceId(2, 0);
        reloadEnabled =  t.getBoolean(3, false);
        t.recycle();
    }


    /**
     * Called only from setStateLayout after hideStateViews, so emptyView has no parent when it is
     * added here; adding a view that still has a parent throws.
     */
    private void showStateView(final int state) {
        // Inflated only once, and the cached child views are reused, keeping whatever text the
        // last state set.
        if(emptyView == null){
            emptyView = View.inflate(context, R.layout.layout_net_emptyview, null);
            emptyView.setLayoutParams(layoutParams);
            //空显示布局
            emptyLayout = (LinearLayout) emptyView.findViewById(R.id.ll_empty_view);
            //相关控件的查找
            titleView = (TextView) emptyView.findViewById(R.id.tv_titles);
            iconView = (ImageView) emptyView.findViewById(R.id.iv_photo);
            contentView = (TextView) emptyView.findViewById(R.id.tv_content);
            reloadView = (TextView) emptyView.findViewById(R.id.tv_anew_loading);
        }
        addView(emptyView);
        if (reloadEnabled) {
            reloadView.setVisibility(View.VISIBLE);
        }
        titleView.setVisibility(View.VISIBLE);
        // A custom icon attribute replaces the per-state default image in all three cases; a code
        // that matches no case leaves the previous texts in place.
        switch (state) {
            case 12://加载成功，无数据
                titleView.setVisibility(View.GONE);
                if (emptyText != null) {
                    contentView.setText(emptyText);
                }else{
                    contentView.setText("暂无任何数据");
                }
                if (emptyIconRes != 0) {
                    iconView.setImageResource(emptyIconRes);
                }else{
                    iconView.setImageResource(R.mipmap.icon_empty);
                }
                break;
            case 13://加载错误
                titleView.setText("请求失败");
                // Without a reload button, the message gets a second line that points to
                // pull-to-refresh instead.
                if (!reloadEnabled) {
                    contentView.setText("服务器繁忙,无法连接服务器\n下拉刷新");
                }else{
                    contentView.setText("服务器繁忙,无法连接服务器");
                }
                if (emptyIconRes != 0) {
                    iconView.setImageResource(emptyIconRes);
                }else{
                    iconView.setImageResource(R.drawable.icon_service_error);
                }
                break;
            case 14://网络错误
                titleView.setText("亲,网络未连接");
                if (!reloadEnabled) {
                    contentView.setText("您的设备未连接到网络,建议检查后\n下拉刷新");
                }else{
                    contentView.setText("您的设备未连接到网络,建议检查后");
                }
                if (emptyIconRes != 0) {
                    iconView.setImageResource(emptyIconRes);
                }else{
                    iconView.setImageResource(R.drawable.icon_net_error);
                }
                break;
        }
        // Re-registered on every call so the click sees the current state: after code 14 with
        // reload enabled and a listener set, a click calls onRetry, while after code 12 it does
        // nothing.
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 11: 加载中, 12: 无数据
                if (reloadEnabled && state != 12 && state != 11 && clickListener != null) {
                    clickListener.onRetry();
                }
            }
        });
        // Animates the empty layout in; loadingLayout is null until state 11 has been shown once,
        // and in that case the switcher skips the hide step.
        ViewAnimationSwitcher.switchViews(true, null, loadingLayout, emptyLayout);
    }

    /**
     * 隐藏状态布局
     */
    public void hideStateViews() {
        // Resetting the flag here means every setStateLayout call clears it before possibly
        // setting it again.
        loading = false;
        if (loadingView != null) {
            removeView(loadingView);
        }
        if (emptyView != null) {
            removeView(emptyView);
        }
    }

    /**
     * 设置空布局内容
     * @param content 文字，为null时不修改
     * @param iocResId 图片，为-1时不修改
     */
    public void setEmptyContent(String content, int iocResId) {
        // contentView and iconView exist only after a non-loading state has been shown, so call
        // this after such a setStateLayout call.
        if (content != null) {
            contentView.setText(content);
        }
        if (iocResId != -1) {
            iconView.setImageResource(iocResId);
        }
    }

    /**
     * 设置监听
     * @param wrapperClick 点击
     */
    public void setOnLoadDataClickListener(LoadDataClickListener wrapperClick) {
        this.clickListener = wrapperClick;
    }

    /**
     * 设置状态布局
     * @param stateType 状态
     */
    public void setStateLayout(int stateType) {
        hideStateViews();//隐藏正在加载布局和加载失败布局
        // Code 11 shows the loading overlay; every other code goes to showStateView.
        if(stateType == 11){
            loading = true;
            if(loadingView == null) {
                loadingView = View.inflate(context, R.layout.layout_load, null);
                loadingTextView = (TextView)loadingView.findViewById(R.id.tv_loading);
                loadingLayout =  (LinearLayout) loadingView.findViewById(R.id.ll_loading);
                loadingView.setLayoutParams(layoutParams);
            }
            // Without the loading text attribute, the layout's own text is kept.
            if (loadingText != null) {
                loadingTextView.setText(loadingText);
            }
            addView(loadingView);
        }else{
            showStateView(stateType);//显示空数据或加载失败
        }
    }

    /**
     * 加载接口
     */
    public interface LoadDataClickListener {
        void onRetry();
    }

}
