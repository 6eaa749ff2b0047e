/*
 * Sets per-item grid offsets so all columns stay equally wide while each gap between neighbouring
 * items equals the configured spacing. includeEdge decides whether the outer edges and the first
 * row also get spacing.
 */
package com.garrilix.common.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义列间距
 */

public class GridSpacingItemNewDecoration extends RecyclerView.ItemDecoration { //每列的间距
    private int horizontalSpacing;
    //每行的间距
    private int verticalSpacing;
    //列数
    private int spanCount;
    //是否设置边距的flag
    private boolean includeEdge;

    /**
     * @param horizontal  列间距
     * @param vertical    行间距
     * @param spanCount   布局总列数
     * @param includeEdge 是否设置边距
     */
    public GridSpacingItemNewDecoration(int horizontal, int vertical, int spanCount, boolean includeEdge) {
        this.horizontalSpacing = horizontal;
        this.verticalSpacing = vertical;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Column comes from the adapter position, so each item is assumed to take one span.
        // spanCount must be non-zero or the modulo throws.
        int column = parent.getChildAdapterPosition(view) % spanCount; //当前所在列位置
        if (includeEdge) {
            // With 3 columns and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30. The outer edges get 30 and each inner gap is 10 + 20 = 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount; //左边缘间距
            outRect.right = (column + 1) * horizontalSpacing / spanCount;  //右边缘间距
            //第一行设置上面边距
            if (parent.getChildAdapterPosition(view) < spanCount) {
                outRect.top = verticalSpacing;
            }
            //每行底部都设置底部间距
            outRect.bottom = verticalSpacing;
        } else {
            // In the same example without edges, left is 0, 10, 20 and right is 20, 10, 0, so the
            // outer edges are 0 and the inner gaps are still 30.
            outRect.left = column * horizontalSpacing / spanCount; //左边缘间距
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount; //右边缘间距
            //从第二行开始设置上面间距
            if (parent.getChildAdapterPosition(view) >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
