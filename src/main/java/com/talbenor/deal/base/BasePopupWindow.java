/*
 * Wraps a full-screen PopupWindow that is shown at the bottom of a parent view, with subclasses
 * supplying the layout, the view to animate and the view setup. The inner window inflates the
 * layout and calls initView while the base constructor runs, so fields that a subclass assigns in
 * its own constructor are still unset at that point. show and hide each start an animation on the
 * popup view, and the shared hiding flag tells the end listener whether to dismiss the window.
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
import com.talbenor.deal.callback.ItemOperateCallback;

/**
 * 弹窗基类
 */
public abstract class BasePopupWindow {
    protected Context context;
    protected View parentView;
    protected View contentView;
    protected ContentPopupWindow popupWindow;
    /**
     * Set by hide and cleared by show; an animation ending dismisses the window only while this is
     * true.
     */
    private boolean hiding = false;
    protected ItemOperateCallback callback;

    public void setCallback(ItemOperateCallback callback) {
        this.callback = callback;
    }

    public BasePopupWindow(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        popupWindow = new ContentPopupWindow(context);
    }


    class ContentPopupWindow extends PopupWindow {

        public ContentPopupWindow(Context context) {
            // Assigns the outer contentView field, so it is already set when initView receives it
            // below.
            contentView = View.inflate(context, getLayoutId(), null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Not focusable by default; setFocusable changes this.
            setFocusable(false);
            setOutsideTouchable(false);
            setContentView(contentView);

            // Taps on the full-screen backdrop around the popup view start hiding.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
            setInputMethodMode(ContentPopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            initView(contentView);
        }
    }

    public abstract View getPopupView();

    public void onHideAnimationEnd(Animation animation) {
    }

    public abstract int getLayoutId();

    public void onDataSet(Object data) {
    }

    public void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    private void animateAndRun(int resId) {
        // Leaves any listener a subclass already set in place, and adds the empty one only to a
        // view that is not yet clickable.
        if (!getPopupView().isClickable()) {
            // 拦截点击，避免点击弹窗内容时触发外层的关闭
            getPopupView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        Animation popupAnimation = AnimationUtils.loadAnimation(context, resId);
        popupAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the show animation does nothing, because show clears the flag.
                if (hiding) {
                    onHideAnimationEnd(animation);
                    // Re-enables the content that hide disabled, so backdrop taps work again on
                    // the next show.
                    contentView.setEnabled(true);
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getPopupView().startAnimation(popupAnimation);
    }


    public void show() {
        hiding = false;
        animateAndRun(R.anim.anim_popup_show);
        if (popupWindow != null) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {

        if (popupWindow != null && popupWindow.isShowing()) {
            // Disabling the content stops further backdrop taps from calling hide again while the
            // hide animation runs.
            contentView.setEnabled(false);
            hiding = true;
            animateAndRun(R.anim.anim_popup_hide);
        }
    }

    public abstract void initView(View rootView);

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
