/*
 * Reserves a gap under each RecyclerView item and draws a horizontal line in it. The constructor
 * converts the height from dp to pixels and keeps it as the paint's stroke width. Both
 * getItemOffsets and onDraw read the divider thickness back from that stroke width.
 */
package com.tormerex.mississippi.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;

    public SimpleDividerItemDecoration(Context context, int dividerColor, float dividerHeight) {
        mPaint = new Paint();
        mPaint.setColor(dividerColor);
        // A height of 1 dp on a screen with density 2 becomes a 2-pixel stroke.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int dividerHeight = (int) mPaint.getStrokeWidth();
        // Every valid adapter position is below getItemCount, so each item, the last included,
        // gets a bottom inset equal to the divider height.
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A line's stroke is centred on its y, so drawing at bottom plus half the width fills the
        // gap exactly. A 2-pixel stroke drawn at bottom+1 covers bottom to bottom+2.
        int strokeWidth = (int) (this.mPaint.getStrokeWidth() / 2.0F);
        int i = 0;

        for (int childCount = parent.getChildCount(); i < childCount; ++i) {
            View child = parent.getChildAt(i);
            if (((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
                int dividerTop = child.getBottom() + strokeWidth;
                canvas.drawLine(child.getLeft(), dividerTop, child.getRight(), dividerTop, this.mPaint);
            }
        }

    }
}
