/*
 * Counts screen views. For a builder of type 4 it increments the tracker's visit count, stores the
 * count under screen_count and notifies the listener. Every builder is returned unchanged.
 */
package com.solraren.android.sdk;

public final class ScreenCountMapper implements Function5<Event.Builder, Event.Builder> {

    public final SessionTracker state;

    public ScreenCountMapper(SessionTracker state) {
        this.state = state;
    }

    @Override
    public Event.Builder apply(Event.Builder builder) {
        boolean isScreenEvent = 4 == builder.type;
        if (isScreenEvent) {
            SessionTracker tracker = state;
            tracker.logger.log("incrementScreenNumber");
            PreferencesStore preferences = tracker.preferences;
            // The pre-increment lets the stored value and the listener see the new count.
            // BuilderMapper copies this same field into screenNumber.
            int screenCount = ++tracker.visitCount;
            preferences.store.putInt("screen_count", screenCount);
            tracker.screenCountListener.onScreenCountChanged(tracker.preferences, tracker.sessionConfig);
        }
        return builder;
    }
}
