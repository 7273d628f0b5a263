/*
 * Buffers app foreground and background transitions as timestamped state events until drainEvents
 * hands them out and empties the buffer, while start and stop do nothing. The add and drain
 * methods are synchronized on the instance, so calls from different threads do not interleave.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.sessionreplay.ViewLight

internal class AppStateEventProvider : EventProvider {
    private val logger: Logger = Logger("AppStateEventProvider")

    private val events = mutableListOf<AppStateEvent>()

    override fun start() {
    }

    override fun stop() {
    }

    @Synchronized
    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<AppStateEvent> {
        // Copying before clearing returns a snapshot, and the viewLight and timestamp arguments
        // are not used.
        val result = events.toList()
        events.clear()
        return result
    }

    @Synchronized
    fun addBackgroundEvent() {
        val state = AppState.BACKGROUND
        events += AppStateEvent(timestamp = System.currentTimeMillis(), state = state)
        logger.b("Session Replay state event added: $state")
    }

    @Synchronized
    fun addForegroundEvent() {
        val state = AppState.FOREGROUND
        events += AppStateEvent(timestamp = System.currentTimeMillis(), state = state)
        logger.b("Session Replay state event added: $state")
    }
}
