// Stand-in: the user-research SDK's face-camera sizes (outside code, not served): dp to pixels on
// this device.
package com.zalviria.sdk.facetime;

import android.content.res.Resources;

public class Dimens {
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
