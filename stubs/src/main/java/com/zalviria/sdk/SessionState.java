// Stand-in: the user-research SDK's recording state (outside code, not served): which SDK screens
// show, the views tracked for the study, and whether the screen is being recorded. Nothing is
// captured or uploaded.
package com.zalviria.sdk;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SessionState {
    private final SdkSession settings;
    private final List<View> trackedViews = new ArrayList<>();
    private View recordedView;
    private boolean inForeground;
    private boolean innerBrowserVisible;
    private boolean tooltipVisible;

    public SessionState(SdkSession settings) {
        this.settings = settings;
    }

    public void startRecording(View root) {
        if (!settings.isRecordingDisabled()) {
            recordedView = root;
        }
    }

    public void stopRecording(View root) {
        if (root == null || root == recordedView) {
            recordedView = null;
        }
    }

    public boolean isRecording() {
        return recordedView != null;
    }

    public void trackView(View view) {
        trackedViews.add(view);
    }

    public void untrackView(View view) {
        trackedViews.remove(view);
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public void setInnerBrowserVisible(boolean visible) {
        innerBrowserVisible = visible;
    }

    public void setTooltipVisible(boolean visible) {
        tooltipVisible = visible;
    }
}
