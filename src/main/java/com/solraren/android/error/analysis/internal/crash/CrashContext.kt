/*
 * Places a crash by project id, session number, view number and user id.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class CrashContext(
    private val projectId: Int,
    private val sessionNumber: Int,
    private val viewNumber: Int,
    private val userId: String
)
