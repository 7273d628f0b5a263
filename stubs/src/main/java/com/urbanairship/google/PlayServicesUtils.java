// Stand-in for the push SDK's Play-services helper (not served by any registry); see UAirship.
// No app store is installed here, so there is never a Play-services error to resolve.
package com.urbanairship.google;

import android.content.Context;

public class PlayServicesUtils {
    private PlayServicesUtils() {
    }

    public static boolean isGooglePlayStoreAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does nothing here, where the SDK shows a resolution screen for a fixable error.
     */
    public static void handleAnyPlayServicesError(Context context) {
    }
}
