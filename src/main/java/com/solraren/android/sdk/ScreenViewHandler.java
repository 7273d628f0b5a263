/*
 * Forwards navigation entries to a ScreenViewTracker as custom-var screen events. The constructor
 * registers this handler with the NavigationStream and builds a tracker that points back to it. On
 * each navigation callback, the queue is drained only when an activity is live; otherwise its
 * entries stay queued for a later call.
 */
package com.solraren.android.sdk;

import android.app.Activity;

import com.solraren.android.common.features.logging.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ScreenViewHandler implements NavigationStream.Listener {
    public final LiveActivityProvider activityProvider;
    public final EventSink eventSink;
    public ScreenViewData.Listener listener = null;
    public final ScreenViewTracker tracker;

    public ScreenViewHandler(PathGenerator pathGenerator, EventSink eventSink2, NavigationStream eventStreamProvider, SessionStore sessionStore, GlassPane glassPane, LiveActivityProvider activityProvider2) {
        this.eventSink = eventSink2;
        this.activityProvider = activityProvider2;
        eventStreamProvider.addListener(this);
        this.tracker = new ScreenViewTracker(this, pathGenerator, new Logger("ScreenView"), glassPane, sessionStore);
    }

    @Override
    public final void onNavigation(ConcurrentLinkedQueue relativeNavStream) {
        // getActivity is read twice, and the second null check covers the activity going away
        // between the two reads.
        if (this.activityProvider.getActivity() != null) {
            Activity activity = this.activityProvider.getActivity();
            if (activity == null) {
                return;
            }
            // poll returns null once the queue is empty, which ends the loop. Each entry is sent
            // with durationMs 1.
            for (NavigationEntry navCommand = (NavigationEntry) relativeNavStream.poll(); navCommand != null; navCommand = (NavigationEntry) relativeNavStream.poll()) {
                this.tracker.trackCustomVars(activity, navCommand.screenName, navCommand.customVars, 1L);
            }
        }
    }
}
