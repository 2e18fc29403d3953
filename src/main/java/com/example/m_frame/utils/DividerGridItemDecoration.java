/*
 * Draws the theme's list divider between grid items. getItemOffsets reserves a divider's width to
 * the right of each item and its height below it, except in the last column or row. onDraw then
 * paints the same drawable into those gaps, setting its bounds again for each edge of each visible
 * child. The column count comes from the constructor, or from the LayoutManager when it is 0.
 */
package com.example.m_frame.utils;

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
 * 网格 RecyclerView 的分割线，使用主题的 listDivider
 * 列数可由构造传入，否则取自 LayoutManager
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Looks up the listDivider attribute in the context's theme.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    /** 列数，0 表示从 LayoutManager 获取 */
    private final int mColumn;

    public DividerGridItemDecoration(Context context) {
        this(context, 0);
    }

    public DividerGridItemDecoration(Context context, int column) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read from it.
        a.recycle();
        mColumn = column;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A theme without listDivider draws nothing, and the draw methods depend on this check
        // because they use mDivider directly. dividerWidth and dividerHeight then reserve no
        // space.
        if (mDivider == null) {
            return;
        }
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        if (mColumn > 0) {
            return mColumn;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager is treated as a single column.
        return 1;
    }

    private int dividerWidth() {
        // Drawables with no intrinsic size report -1, which is clamped to 0 here so offsets never
        // go negative.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicWidth(), 0);
    }

    private int dividerHeight() {
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 0);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The horizontal line is stretched by the divider width so it also fills the corner
            // where it meets the vertical line on the right.
            final int right = child.getRight() + params.rightMargin + dividerWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical line starts just right of the child and covers the child's height,
            // margins included.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Example: spanCount 3 with 7 items gives rows = 9/3 = 3. Position 5 is in the last column
        // but not the last row, so it gets right 0 and bottom dividerHeight. Position 6 is in the
        // last row (6/3 = 2) but not the last column, so it gets right dividerWidth and bottom 0.
        boolean lastColumn = (position + 1) % spanCount == 0;
        int rows = (childCount + spanCount - 1) / spanCount;
        boolean lastRow = position / spanCount == rows - 1;
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth(), lastRow ? 0 : dividerHeight());
    }
}
