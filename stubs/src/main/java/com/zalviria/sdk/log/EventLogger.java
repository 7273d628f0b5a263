// Stand-in: the user-research SDK's event logger (outside code, not served): coded messages to the
// platform log, as far as the level set through the facade lets them.
package com.zalviria.sdk.log;

import android.util.Log;

public class EventLogger {
    private LOG_LEVEL level = LOG_LEVEL.SILENT;

    public void setLevel(LOG_LEVEL level) {
        this.level = level;
    }

    private boolean shows(LOG_LEVEL messageLevel) {
        return level != LOG_LEVEL.SILENT && messageLevel.ordinal() <= level.ordinal();
    }

    public void error(String tag, String message) {
        if (shows(LOG_LEVEL.ERROR)) Log.e(tag, message);
    }

    public void error(String tag, String code, String message) {
        if (shows(LOG_LEVEL.ERROR)) Log.e(tag, code + " " + message);
    }

    public void warn(String tag, String code, String message) {
        if (shows(LOG_LEVEL.WARNING)) Log.w(tag, code + " " + message);
    }

    public void info(String tag, String code, String message) {
        if (shows(LOG_LEVEL.INFO)) Log.i(tag, code + " " + message);
    }

    public void log(String tag, String code, String message) {
        if (shows(LOG_LEVEL.VERBOSE)) Log.v(tag, code + " " + message);
    }
}
