// Stand-in: the user-research SDK's dp-to-pixel helper (outside code, not served).
package com.zalviria.sdk.utils;

import android.content.Context;

public class DensityHelper {
    private final float density;

    public DensityHelper(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public int dp(float dp) {
        return Math.round(dp * density);
    }

    public int dpToPx(float dp) {
        return dp(dp);
    }

    public int toPixels(float dp) {
        return dp(dp);
    }
}
