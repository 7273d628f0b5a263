// Stand-in for the push SDK's autopilot (not served by any registry); see UAirship. The app names
// its autopilot class in the manifest's "com.urbanairship.autopilot" meta-data; at take-off that
// class is made and told that the SDK is ready.
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class Autopilot {
    public abstract void onAirshipReady(UAirship airship);

    public static synchronized void automaticTakeOff(Context context) {
        // The SDK asks the app's autopilot for settings and takes off with them, but this stub
        // takes off without any, so getAirshipConfigOptions stays null on this path.
        UAirship.takeOff(context);
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString("com.urbanairship.autopilot");
            if (name != null) {
                ((Autopilot) Class.forName(name).getDeclaredConstructor().newInstance()).onAirshipReady(UAirship.shared());
            }
        } catch (Exception e) {
            Log.e("Airship", "Autopilot failed", e);
        }
    }
}
