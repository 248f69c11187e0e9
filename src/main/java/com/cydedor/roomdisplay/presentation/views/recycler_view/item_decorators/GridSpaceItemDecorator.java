/*
 * Adds spacing around RecyclerView grid items as item offsets. A dp value given at construction is
 * converted once to pixels, and static factories supply ready-made 16, 20 and 30 dp instances.
 */
package com.cydedor.roomdisplay.presentation.views.recycler_view.item_decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.common.utils.DimenUtils;

public class GridSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private Context mContext;

    /**
     * The spacing in pixels, computed once in the constructor from the dp value and the context.
     */
    private int spacePx;

    public GridSpaceItemDecorator(Context context, int spaceDp) {
        this.spacePx = (int) DimenUtils.convertDpToPixel(context, spaceDp);
        this.mContext = context;
    }


    /**
     * Shorthand factories that differ only in the dp spacing they pass to the constructor.
     */
    public static GridSpaceItemDecorator SPACE16(Context context) {
        return new GridSpaceItemDecorator(context, 16);
    }


    public static GridSpaceItemDecorator SPACE20(Context context) {
        return new GridSpaceItemDecorator(context, 20);
    }


    public static GridSpaceItemDecorator SPACE30(Context context) {
        return new GridSpaceItemDecorator(context, 30);
    }

    /**
     * The final offsets are the same for every position: half the spacing on each side, the full
     * spacing below and none above. Two neighbours therefore add up to one full gap between them.
     * Integer halving drops any remainder, so a spacePx of 41 gives 20 on each side.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPos = parent.getChildLayoutPosition(view);
        if (itemPos == 0) {
            outRect.left = spacePx;
        } else {
            outRect.left = 0;
        }
        outRect.left = spacePx / 2;
        outRect.right = spacePx / 2;
        outRect.bottom = spacePx;
        outRect.top = 0;
    }
}
