/*
 * Draws a horizontal progress bar in three pieces, left to right: a thick segment for the part
 * reached, the percentage as text where that segment ends, and a thinner line for the rest. The
 * setters store a value or colour and call invalidate. Each onDraw then works out every length
 * again from max, progress and the current text width.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条: 已完成部分, 百分比文字, 未完成部分
 */
public class DownloadProgressBar extends View {
    private Paint reachedPaint = new Paint(), unreachedPaint = new Paint(), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(0xFFFF8C00);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFFFF8C00);
        // Text size is 12 scaled pixels, so it follows the user's font-size setting as well as
        // screen density.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one line of text plus vertical padding; resolveSize lets an exact or smaller
        // size from the parent win.
        int height = (int) (textPaint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 100L makes the multiplication long, so a large progress cannot overflow before the
        // division; a max of zero or less shows 0%.
        String text = (max > 0 ? (int) (100L * progress / max) : 0) + "%";
        float textWidth = textPaint.measureText(text);
        // The label's width is taken out of the track so the label always fits. Example: width
        // 300, no padding, a 30 px "40%" and max 100 give barWidth 270 and reached 108. The text
        // then sits from 108 to 138 and the remaining line runs from 138 to 300.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reached = max > 0 ? barWidth * progress / max : 0;
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();
        canvas.drawRect(left, centerY - 2, left + reached, centerY + 2, reachedPaint);
        // ascent is negative, so subtracting half of descent plus ascent puts the text's vertical
        // middle on centerY.
        canvas.drawText(text, left + reached, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawRect(left + reached + textWidth, centerY - 1, left + barWidth + textWidth, centerY + 1, unreachedPaint);
    }
}
