/*
 * Gathers ViewLight items in a list and hands them out in one batch; stop and flush do nothing.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

internal class ViewBuffer : EventProvider {
    val pendingViews: MutableList<ViewLight> = mutableListOf()

    override fun stop() {
        // No-op
    }

    override fun flush() {
        // No-op
    }

    /**
     * Copying and clearing run under one lock, so the returned list is a snapshot that the clear
     * does not touch; currentView and timestamp are ignored.
     */
    @Synchronized
    override fun drainViews(
        currentView: ViewLight,
        timestamp: Long,
    ): List<ViewLight> =
        pendingViews.toList()
            .also {
                pendingViews.clear()
            }
}
