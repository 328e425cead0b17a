/*
 * Base for full-screen popups anchored at the bottom of the screen. A subclass supplies the layout
 * id, binds its views in initView, and returns the child view to animate from getPopupView. The
 * constructor builds the inner PopupWindow, which inflates the layout into contentView and calls
 * initView. That means initView runs inside BasePopup's constructor, before any subclass field
 * initializer or constructor body. show plays the enter animation and displays the window. dismiss
 * plays the exit animation, and the window only closes when that animation ends; the dismissing
 * flag tells the shared animation listener which of the two has finished.
 */
package com.talbenor.deal.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.ViewOperateListener;
import com.talbenor.deal.utils.DisplayUtils;

/**
 * @describe:   popupwindow的基类
 */
public abstract class BasePopup {
    protected Context context;
    protected PopupContainer popupWindow;
    protected View contentView, anchorView;
    protected ViewOperateListener listener;
    /**
     * True from a dismiss call until the next show; onAnimationEnd reads it to tell the hide
     * animation apart from the show animation.
     */
    private boolean dismissing = false;

    public BasePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        // PopupContainer's constructor assigns contentView, so contentView is non-null once this
        // line returns.
        popupWindow = new PopupContainer(context);
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initView(View contentView);

    /**
     * 获取要展现的view
     */
    public abstract View getPopupView();

    public void setListener(ViewOperateListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     */
    public void setData(Object data) {

    }

    /**
     * 设置是否可获取焦点
     * @param focusable
     */
    public void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    
    /**
     * Hook run only when the hide animation ends, before contentView is re-enabled and the window
     * is dismissed.
     */
    public void onAnimationFinished(Animation animation){
        
    }

    private void runAnimation(int resId) {
        // Setting any click listener makes the popup view clickable. Taps on it then stop there
        // instead of reaching contentView's listener, which would dismiss the popup.
        if (!getPopupView().isClickable()) {//防止点击穿透
            getPopupView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        Animation animation = AnimationUtils.loadAnimation(context, resId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the hide animation closes the window; contentView is re-enabled for the next
                // show.
                if (dismissing) {
                    onAnimationFinished(animation);
                    contentView.setEnabled(true);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // getPopupView is called again here, so it has to return the same view it returned for the
        // clickable check above.
        getPopupView().startAnimation(animation);
    }


    /**
     * 展示
     */

    public void show() {
        // The animation is started before showAtLocation; a hide still running is cut short, so
        // contentView is re-enabled here too.
        dismissing = false;
        contentView.setEnabled(true);
        runAnimation(R.anim.anim_popup_show);
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Disabled so that taps during the hide animation do not call dismiss again. A direct
            // second dismiss call still restarts the animation, because isShowing stays true until
            // the window really closes.
            contentView.setEnabled(false);
            dismissing = true;
            runAnimation(R.anim.anim_popup_hide);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    class PopupContainer extends PopupWindow {

        public PopupContainer(final Context context) {
            super();
            // Assigns the outer contentView field and calls the subclass's getLayoutId while
            // BasePopup is still being constructed.
            contentView = View.inflate(context, getLayoutId(), null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(false);
            setOutsideTouchable(false);
            setContentView(contentView);
            // contentView fills the whole screen, so a tap anywhere outside the clickable popup
            // view starts an animated dismiss.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePopup.this.dismiss();
                }
            });
            // INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the keyboard open and resize the
            // content; inputs need setFocusable(true) first.
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            initView(contentView);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs whenever the window actually closes, whether at the end of the hide
                    // animation or for any other reason.
                    DisplayUtils.hideSoftInput(contentView, context);
                }
            });
        }
    }
}
