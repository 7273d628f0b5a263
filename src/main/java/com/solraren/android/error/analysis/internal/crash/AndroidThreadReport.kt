/*
 * Bundles a crash's failing stack trace with the thread list, app identity and mapping version.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class AndroidThreadReport(
    private val packageName: String,
    private val applicationVersion: String,
    private val errorStackTrace: ErrorStackTrace,
    private val threads: List<ThreadData>,
    private val mappingVersion: String
)
