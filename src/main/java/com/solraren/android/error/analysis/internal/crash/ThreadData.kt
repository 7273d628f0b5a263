/*
 * One thread's snapshot: its id, its name and its stack frames.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class ThreadData(
    private val threadId: Long,
    private val threadName: String,
    private val frames: List<Frame>
)
