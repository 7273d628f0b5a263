/*
 * Stack trace of one error: thread id, overflow count, frames, optional exception data and an
 * optional cause trace, with null ending the chain.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class ErrorStackTrace(
    private val threadId: Long,
    private val overflowCount: Int,
    private val exception: ExceptionData?,
    private val cause: ErrorStackTrace?,
    private val frames: List<Frame>
)
