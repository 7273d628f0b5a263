/*
 * Runs on each event builder to decide whether a new session starts, and returns the builder
 * unchanged. It compares the event's timestamp with the last stored one against the configured
 * session timeout. When a session starts, it increments and stores the session number, resets the
 * screen count, notifies the session callback, clears the forget-me flag and logs the new number.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.utils.string.Strings;
import com.solraren.android.internal.features.config.models.JsonConfig;

public final class SessionStartFunction implements Function5<Event.Builder, Event.Builder> {
    public final SessionTracker sessionManager;
    /**
     * Set after the first event, which controls whether a type-2 event is skipped.
     */
    public boolean started;

    public SessionStartFunction(SessionTracker sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object apply(Object o) {
        Event.Builder builder = (Event.Builder) o;
        // Only a type-2 event that comes first to this instance is skipped; started becomes true
        // whatever the type.
        boolean eventValid = started || builder.type != 2;
        started = true;
        boolean startSession;
        if (eventValid) {
            SessionTracker tracker = this.sessionManager;
            PreferenceStore store = tracker.sessionStorage.store;
            long lastTimestamp;
            if (Strings.isNullOrEmpty("last_event_timestamp")) {
                lastTimestamp = 0L;
            } else {
                // The key is encoded with toKey, just as putLastEventTimestamp encodes it, so the
                // value it wrote is found.
                lastTimestamp = store.prefs.getLong(PreferenceStore.toKey("last_event_timestamp"), 0L);
            }
            // The new timestamp is stored before the comparison, so the next event measures its
            // gap from this one whether or not a session starts.
            tracker.sessionStorage.store.putLastEventTimestamp(builder.timestamp);
            Optional config = (Optional) tracker.configuration.get();
            // Only events of type 0 or 1 that arrive after the session timeout start a new session
            if (lastTimestamp != 0L && config != Optional.EMPTY && (builder.type == 1 || builder.type == 0)) {
                // The developer flag sets the timeout to 0, so any qualifying event not earlier
                // than the stored timestamp starts a session.
                long timeout = !tracker.preferencesStore.getBoolean(PreferencesKey.DEVELOPER_SESSION_TIMEOUT_TO_0, false)
                        ? ((JsonConfig.ProjectConfiguration) config.get()).sessionTimeout
                        : 0L;
                // Example: stored 1000, event 31000 and timeout 30000 give a gap of 30000, which
                // is at least 30000, so a session starts; a stored 0 never starts one.
                startSession = builder.timestamp - lastTimestamp >= timeout;
            } else {
                startSession = false;
            }
        } else {
            startSession = false;
        }
        if (startSession) {
            SessionTracker tracker = this.sessionManager;
            SessionPreferences sessionPreferences = tracker.sessionPreferences;
            // The number is raised and stored as sid, and the screen count is reset, before the
            // callback runs, so the callback sees the new values.
            int sessionNumber = ++tracker.sessionNumber;
            sessionPreferences.store.putInt("sid", sessionNumber);
            tracker.screenCount = 0;
            tracker.sessionPreferences.store.putInt("screen_count", 0);
            tracker.sessionCallback.onSessionStarted(tracker.sessionPreferences, tracker.sessionInfo);
            tracker.preferencesStore.putBoolean(PreferencesKey.FORGET_ME, false);
            Logger logger = tracker.logger;
            logger.info("Starting session number: %d", tracker.sessionNumber);
        }
        return builder;
    }
}
