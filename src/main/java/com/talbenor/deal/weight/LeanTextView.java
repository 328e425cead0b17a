/*
 * TextView that draws its ordinary text rotated by mDegrees about the view's centre; measuring and
 * layout stay those of a plain TextView.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倾斜显示文字的TextView
 */
public class LeanTextView extends TextView {
    private int mDegrees;

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Positive degrees turn clockwise on Android's canvas; invalidate redraws at the new angle.
     */
    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore bracket the rotation so it applies only to this view's own drawing.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
