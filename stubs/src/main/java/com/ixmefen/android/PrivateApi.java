// Stand-in: the web-analytics SDK's capture calls for its listener wrappers (outside code, not
// served); each capture is queued as an event.
package com.ixmefen.android;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;

public class PrivateApi {
    public void captureClick(View v, MotionEvent event, SensorEvent sensorEvent, DataCaptureType type) {
        Celebrus.b().send("click", "name", Utils.getViewName(v), "title", Utils.getViewTitle(v),
                "origin", Utils.getViewOrigin(v), "friendlyType", Utils.getFriendlyType(v), "capture", type.name());
    }

    public void captureTabSelection(String name, String title, String selectedTabName, String origin, String friendlyType,
                                    int position, MotionEvent event, SensorEvent sensorEvent, DataCaptureType type) {
        Celebrus.b().send("tabSelection", "name", name, "title", title, "tab", selectedTabName, "origin", origin,
                "friendlyType", friendlyType, "position", position, "capture", type.name());
    }
}
