// Stand-in: the web-analytics SDK's overridable logger (outside code, not served); every hook does
// nothing unless the app overrides it.
package com.ixmefen.android;

import android.view.View;

public class Logger {
    public void logInstrumenting(View v) {}
    public void logDataSent(String message) {}
    public void logUnlicensedApp(String message) {}
    public void logApiCall(String message) {}
    public void logConfigurationSent(String message) {}
    public void logQueueAtCapacityEventDropped() {}
    public void logUnlicensedEventDropped() {}
    public void logEventQueued() {}
    public void logInstrumentationWarning(String message) {}
    public void logNotInitialized(String message) {}
    public void logException(Exception ex) {}
}
