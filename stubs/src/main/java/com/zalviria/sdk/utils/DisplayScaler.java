// Stand-in: the user-research SDK's display scaler (outside code, not served), the showcase's name
// for the dp-to-pixel helper.
package com.zalviria.sdk.utils;

import android.content.Context;

public class DisplayScaler extends DensityHelper {
    public DisplayScaler(Context context) {
        super(context);
    }
}
