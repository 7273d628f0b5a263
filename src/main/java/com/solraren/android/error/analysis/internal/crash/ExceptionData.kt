/*
 * Holds an exception's message and class name, both non-null.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class ExceptionData(
    private val message: String,
    private val clazz: String
)
