/*
 * Queues app start events stamped with the current time and a send mode chosen from two
 * preferences, and returns each one exactly once through drainEvents. Adding and draining are
 * synchronized on the instance, so an add never falls between a drain's copy and its clear; reset
 * and stop leave queued events in place.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.sessionreplay.ViewLight

internal class StartStopEventProvider(
    private val preferencesStore: PreferencesStore,
) : EventProvider {

    private val logger = Logger("StartStopEventProvider")

    private val events = ArrayList<AppStartEvent>()

    override fun reset() {
        // no-op
    }

    @Synchronized
    override fun drainEvents(
        viewLight: ViewLight,
        timestamp: Long,
    ): List<AppStartEvent> {
        // An empty queue yields an empty list, and the caller gets a new list rather than the
        // internal one.
        return events.toMutableList()
            .apply { events.clear() }
    }

    @Synchronized
    fun addStartEvent(shouldActivateForcedStartMode: Boolean) {
        val localSessionReplayMode =
            preferencesStore.getBooleanValue(PreferencesKey.LOCAL_SESSION_REPLAY_MODE, false)
        val isReplayForceModeEnabled =
            preferencesStore.getBooleanValue(PreferencesKey.SESSION_REPLAY_FORCE_START, false) || localSessionReplayMode
        val sendMode =
            if (isReplayForceModeEnabled) {
                SendMode.FORCED
            } else {
                SendMode.REGULAR
            }
        events.add(AppStartEvent(System.currentTimeMillis(), sendMode, shouldActivateForcedStartMode))
        logger.d("Session Replay start event added: $sendMode")
    }

    override fun stop() {
        // no-op
    }
}
