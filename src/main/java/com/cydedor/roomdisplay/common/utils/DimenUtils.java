package com.cydedor.roomdisplay.common.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public class DimenUtils {

    public static float convertDpToPixel(Context context, float dp) {
        // Unrounded. For example, 16 dp at density 2.0 gives 32.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
