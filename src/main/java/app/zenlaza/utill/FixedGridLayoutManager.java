package app.zenlaza.utill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out row by row in a fixed number of equal columns and scrolls vertically. Every
 * item is laid out on each pass (no recycling while scrolling), which suits the short lists it
 * is used for. A row is as tall as its tallest item.
 */
public class FixedGridLayoutManager extends RecyclerView.LayoutManager {

    private int mTotalColumnCount = 1;
    private int mScrollOffset = 0;
    private int mContentHeight = 0;

    public void setTotalColumnCount(int count) {
        mTotalColumnCount = count;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    // Lets a wrap_content RecyclerView take the height of its laid-out rows.
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int columnWidth = innerWidth / mTotalColumnCount;
        int top = getPaddingTop() - mScrollOffset;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            int column = i % mTotalColumnCount;
            if (column == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, innerWidth - columnWidth, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int left = getPaddingLeft() + column * columnWidth;
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            rowHeight = Math.max(rowHeight, height);
        }
        mContentHeight = top + rowHeight + mScrollOffset - getPaddingTop();
        // After items are removed the old offset may lie past the end; pull the rows back.
        int maxOffset = maxScrollOffset();
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    private int maxScrollOffset() {
        return Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = Math.max(-mScrollOffset, Math.min(dy, maxScrollOffset() - mScrollOffset));
        mScrollOffset += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
