// Stand-in: the user-research SDK's colour helpers (outside code, not served).
package com.zalviria.sdk.utils;

import android.graphics.Color;

public class ColorUtils {
    /** The colour with its alpha scaled by the factor. */
    public static int fade(int color, float factor) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The colour with its brightness scaled by the factor. */
    public static int darken(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= factor;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
