// Stand-in: the user-research SDK's device information (outside code, not served): screen class,
// visible frame and status bar, and the host-app hooks, which only its own study app uses.
package com.zalviria.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public boolean isTablet() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public Rect getVisibleFrame() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Gives the activity the study app's style; other apps keep their own. */
    public void attachActivity(Activity activity, int style) {
        activity.setTheme(style);
    }

    public void detachActivity(Activity activity) {
    }
}
