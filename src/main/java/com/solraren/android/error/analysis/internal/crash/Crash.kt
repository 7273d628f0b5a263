/*
 * Wraps a thread report with its crash id, context, and the timestamp and relativeTime values, all
 * kept private.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class Crash(
    private val timestamp: Long,
    private val context: CrashContext,
    private val crashId: Long,
    private val relativeTime: Long,
    private val threadReport: AndroidThreadReport
)
