/*
 * Thin wrappers over Android's Log that take the tag from the caller's simple class name and also
 * send errors to java.util.logging at SEVERE.
 */
package com.garbelio.platform.utils.logging

import android.util.Log
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The simple class name of the receiver, used as the log tag.
 */
fun Any.logTag(): String = javaClass.simpleName

/**
 * Renamed for the JVM, where its signature would otherwise clash with the extension above.
 */
@JvmName("logTagOf")
fun logTag(source: Any): String = source.logTag()

fun logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

fun logError(tag: String, throwable: Throwable) = logError(tag, throwable.message ?: "", throwable)

/**
 * Errors also go to java.util.logging, where CrashReportLogger (once set up) forwards them to
 * crash reporting.
 */
fun logError(tag: String, message: String, throwable: Throwable? = null) {
    Log.e(tag, message, throwable)
    Logger.getLogger(tag).log(Level.SEVERE, message, throwable)
}
