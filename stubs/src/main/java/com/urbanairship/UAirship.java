// Stand-in for the push SDK's entry point (not served by any registry). There is no push
// service here, so no channel is ever registered; the named user is kept in memory. The SDK
// takes off at the app's start from AirshipInitProvider and then calls the app's autopilot.
package com.urbanairship;

import android.content.Context;
import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship INSTANCE = new UAirship();
    private static Context applicationContext;
    private final PushManager pushManager = new PushManager();
    private final NamedUser namedUser = new NamedUser();

    public static UAirship shared() {
        // Returns the instance even before take-off, where the SDK's shared() throws.
        return INSTANCE;
    }

    /** The application the SDK took off with; null before take-off. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    static void takeOff(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Takes off with the app's settings and tells the app's autopilot that the SDK is ready. */
    public static void takeOff(android.app.Application application, AirshipConfigOptions options, Autopilot readyCallback) {
        takeOff(application);
        INSTANCE.configOptions = options;
        if (readyCallback != null) readyCallback.onAirshipReady(INSTANCE);
    }

    private AirshipConfigOptions configOptions;

    /** The settings the SDK took off with; null before a take-off with settings. */
    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public String getAirshipVersion() {
        // A fixed text here, where the SDK returns its version.
        return "stand-in";
    }

    private final PrivacyManager privacyManager = new PrivacyManager();

    /** The stand-in is ready as soon as it is loaded: nothing to take off from. */
    public static boolean isFlying() {
        return true;
    }

    public static boolean isTakingOff() {
        return false;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }
}
