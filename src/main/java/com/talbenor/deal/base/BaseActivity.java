/*
 * Base for every screen in the app. onCreate inflates the shared activity_base frame and places
 * the subclass layout from getLayoutId inside it. It then calls initViews, initData and
 * initListener in that order, so subclasses override the last two to load data and attach
 * listeners once their views exist. initTitleBar fills or hides the shared title bar. onDestroy
 * cancels HTTP requests tagged with this activity and clears shared references. WeakHandler sends
 * messages to onHandleMessage without keeping a destroyed activity alive.
 */
package com.talbenor.deal.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.talbenor.deal.R;
import com.talbenor.deal.utils.AppManager;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.http.HttpManager;

import java.lang.ref.WeakReference;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activity基类
 */

public abstract class BaseActivity extends SwipeBackActivity {
    /**
     * Static, so it holds the content container of the most recently created activity. Any
     * activity's onDestroy sets it to null.
     */
    public static RelativeLayout contentLayout;
    public Context context;
    protected Bundle savedBundle;
    protected View contentView;
    protected TextView titleText;
    protected TextView leftText;
    protected TextView rightText;
    protected FrameLayout rightLayout;
    protected FrameLayout leftBackLayout;
    protected ProgressBar loadProgress;
    protected RelativeLayout titleLayout;
    private View titleLine;
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedBundle = savedInstanceState;
        // The base layout must be set before initViews, which looks up rl_layout and ll_layout
        // inside it.
        setContentView(R.layout.activity_base);
        initViews();
        initData();
        initListener();
    }

    /**
     * Registers the activity with AppManager and initializes DisplayUtils. It then inflates
     * getLayoutId() and adds the result to rl_layout with MATCH_PARENT in both directions.
     */
    public void initViews() {
        AppManager.getInstance().addActivity(this);
        DisplayUtils.init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootLayout = (LinearLayout) findViewById(R.id.ll_layout);
            rootLayout.setBackgroundResource(R.color.white);
        }

        // Below Lollipop, edge tracking is set to 0, which disables swipe-back for these devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getSwipeBackLayout().setEdgeTrackingEnabled(0);
        }

        context = this;
        contentLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView = View.inflate(context, getLayoutId(), null);
        contentView.setLayoutParams(params);
        contentLayout.addView(contentView);
    }

    /**
     * Empty hook; subclasses override it to react to posted event objects.
     */
    public void onEvent(Object obj) {
    }

    protected void onHandleMessage(Message msg) {
    }

    // 设置title
    public void setTitleText(String title) {
        // A null title is ignored. titleText is only assigned when initTitleBar ran with a
        // non-null title, so that call must come first.
        if (title != null) {
            titleText.setText(title);
        }
    }

    /**
     * When hideTitle is true, it hides the bar and its divider and returns early, so no back or
     * right listener is attached. The left view is looked up only when leftImg is non-zero or
     * leftTitle is non-null; text wins over the image. The right view uses the icon as a left
     * compound drawable when both text and icon are given, plain text when only text is given, and
     * a vertically centred background when only the icon is given. The 30 and 3 values are pixels.
     */
    protected void initTitleBar(boolean hideTitle,
                                String title,
                                String leftTitle,
                                String rightText,
                                int leftImg,
                                int rightImg,
                                View.OnClickListener rightListener) {
        // 隐藏
        if (hideTitle) {
            titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
            titleLayout.setVisibility(View.GONE);
            titleLine = findViewById(R.id.v_line);
            titleLine.setVisibility(View.GONE);
            return;
        }

        loadProgress = (ProgressBar) findViewById(R.id.pb_load);
        if (title != null) {
            titleText = (TextView) findViewById(R.id.tv_title);
            titleText.setText(title);
        }

        if (leftImg != 0 || leftTitle != null) {
            leftText = (TextView) findViewById(R.id.tv_left_text);
        }

        if (leftTitle != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = 30;
            params.rightMargin = 30;
            leftText.setGravity(Gravity.CENTER);
            leftText.setLayoutParams(params);
            leftText.setText(leftTitle);
            leftText.setBackgroundResource(0);
        } else if (leftImg != 0) {
            leftText.setBackground(getResources().getDrawable(leftImg));
        }

        if (rightImg != 0 || rightText != null) {
            this.rightText = (TextView) findViewById(R.id.tv_right_text);
        }

        if (rightText != null && rightImg != 0) {
            Drawable drawable = getResources().getDrawable(rightImg);
            // setCompoundDrawables draws nothing unless the drawable's bounds are set, so bounds
            // are taken from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.rightText.setCompoundDrawables(drawable, null, null, null);
            this.rightText.setCompoundDrawablePadding(3);
            this.rightText.setText(rightText);
        } else if (rightText != null) {
            this.rightText.setText(rightText);
        } else if (rightImg != 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.rightMargin = 30;
            this.rightText.setLayoutParams(params);
            this.rightText.setBackgroundResource(rightImg);
        }

        // The back area always finishes the activity when the bar is shown.
        leftBackLayout = (FrameLayout) findViewById(R.id.fl_left_back);
        leftBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right area is only looked up and made clickable when a listener is supplied.
        if (rightListener != null) {
            rightLayout = (FrameLayout) findViewById(R.id.fl_right);
            rightLayout.setOnClickListener(rightListener);
        }
    }

    // 初始化数据
    public void initData() {
    }

    // 初始化监听器
    public void initListener() {
    }

    /**
     * Layout resource inflated into the content container by initViews.
     */
    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests whose tag is this activity's context.
        OkGo.getInstance().cancelTag(context);
        HttpManager.getInstance().loadingDialog = null;
        contentLayout = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.gyf.barlibrary.ImmersionBar.with(this).destroy();
        }

    }

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep a finished
     * activity in memory. The activity passed in must be a BaseActivity, because handleMessage
     * casts it to that type.
     */
    public static class WeakHandler extends Handler {
        WeakReference<Activity> activityRef;

        public WeakHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = (BaseActivity) activityRef.get();
            // After the activity has been collected, the message is dropped silently.
            if (activity != null) {
                activity.onHandleMessage(msg);
            }
        }
    }
}
