// Stand-in for the bot-protection SDK's sensor monitor (not served by any registry). It collects
// no device or touch data and sends nothing: the sensor data it hands back is always empty.
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    public static void initialize(Application application) {
    }

    public static String getSensorData() {
        return "";
    }
}
