/*
 * Draws the theme's list divider below and to the right of every attached RecyclerView child, and
 * reserves matching item offsets. For grid and staggered grid layouts, getItemOffsets uses
 * isBottomEdge and isRightEdge, worked out from the adapter's item count and the span count, to
 * drop the bottom gap on the last row or the right gap on the last column. Other layout managers
 * get a span count of -1 and are never treated as an edge, so every item gets both gaps.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView通用分隔线
 *
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Resolves android.R.attr.listDivider from the context's theme, so the divider's look and
     * thickness come from the theme.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;

    public DividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable is read; the drawable itself is kept
        // and reused for every draw and offset.
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        // -1 stays as the result for layout managers that are neither grid kind; the edge checks
        // use the value only inside their grid branches.
        int spanCount = -1;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isRightEdge(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // The last column holds positions whose next index is a multiple of the span; span 3
            // gives 2, 5, 8, and so on. The arithmetic assumes each item takes one span.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // The last group starts after the others: 10 items with span 3 gives 9, so only
                // position 9 qualifies; with exactly 9 items, positions 6 to 8.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Mirrors isRightEdge with the axes swapped: the start of the last group marks the last row in
     * vertical layouts.
     */
    private boolean isBottomEdge(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            // Positions at or after the start of the last row count as the bottom edge. For
            // example, 8 items with span 2 give 8 - 2 = 6, so positions 6 and 7; 7 items also give
            // 6, so only position 6.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount) {
                return true;
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount) {
                    return true;
                }
            } else {
                // In horizontal staggered grids every span-th position lies on the bottom,
                // mirroring the right-edge test for vertical ones.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Iterates only attached children, unlike getItemOffsets, which works from the adapter's
        // full item count.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The line is lengthened by the divider's width so that it also fills the corner where
            // it meets the vertical line to the child's right.
            final int right = child.getRight() + params.rightMargin +
                    divider.getIntrinsicWidth();
            // Each line starts below the child's bottom margin and is one intrinsic divider height
            // tall, matching the gap getItemOffsets reserves.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The line sits just right of the child's right margin and spans only the child's
            // height plus its vertical margins; the corner below it is filled by the horizontal
            // line.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * The position-based overload, which RecyclerView's default getItemOffsets forwards to. The
     * bottom-edge check runs first, so the last item of the last row keeps a right gap. For 9
     * items in a 3-span vertical grid, position 8 gets a right gap only, position 5 a bottom gap
     * only, and position 4 both.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {

        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        if (isBottomEdge(parent, itemPosition, spanCount, childCount)) {//如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isRightEdge(parent, itemPosition, spanCount, childCount)) {//如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn in onDraw, so the dividers sit beneath the item views.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }


}
