/*
 * Draws a bar from the left edge whose width is progress percent of the view's width; progress 40
 * on a 500 px view fills 200 px. setNormalProgress jumps straight to a value, and animateProgress
 * moves there over time and can report the end. Both cancel any running animation first, so only
 * one source writes progress.
 */
package com.talbenor.deal.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页顶部加载进度条
 */
public class WebViewProgressBarLoading extends View {
    private Paint paint = new Paint();
    /**
     * Percent: 0 to 100 fills 0 to the full width; nothing here clamps it.
     */
    private int progress;
    private ValueAnimator animator;

    public WebViewProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
    }

    public void setNormalProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    public void animateProgress(int target, int duration, final ProgressListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current value, which may be mid-animation, so a new target carries on
        // from where the bar is.
        animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per call's listener. ValueAnimator also calls onAnimationEnd after
            // onAnimationCancel, so the flag keeps a cancelled run from reporting an end.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onProgressEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 100f makes the division floating point, so widths are not cut to whole percent steps.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public interface ProgressListener {
        void onProgressEnd();
    }
}
