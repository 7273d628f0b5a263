/*
 * One stack frame: source file, class, method and line number.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class Frame(
    private val file: String,
    private val clazz: String,
    private val method: String,
    private val line: Int
)
