/*
 * Sends each callback from the Logger base class to Android logcat under the tag "Speedtrap", with
 * the log level chosen by the kind of event. API-call and configuration messages are also passed
 * to CrashReporting.log with a "[Speedtrap]" prefix. Instrumentation warnings, not-initialised
 * notices and exceptions are wrapped in an Error and passed to CrashReporting.logException.
 */
package com.melrevia.tracking.loggers

import android.util.Log
import android.view.View
import com.melrevia.utils.CrashReporting
import com.ixmefen.android.Logger

class SpeedtrapDebugLogger : Logger() {
    override fun logInstrumenting(v: View?) {
        Log.d(TAG, "$v")
    }

    override fun logDataSent(message: String?) {
        Log.d(TAG, message ?: "")
    }

    override fun logUnlicensedApp(message: String?) {
        Log.d(TAG, message ?: "")
    }

    override fun logApiCall(message: String?) {
        Log.d(TAG, message ?: "")
        // A null message still reaches logcat as an empty string but is not passed to
        // CrashReporting.
        if (message != null) {
            CrashReporting.log("[Speedtrap] $message")
        }
    }

    override fun logConfigurationSent(message: String?) {
        Log.d(TAG, message ?: "")
        if (message != null) {
            CrashReporting.log("[Speedtrap] $message")
        }
    }

    override fun logQueueAtCapacityEventDropped() {
        Log.d(TAG, "logQueueAtCapacityEventDropped")
    }

    override fun logUnlicensedEventDropped() {
        Log.d(TAG, "logUnlicensedEventDropped")
    }

    override fun logEventQueued() {
        Log.d(TAG, "logEventQueued")
    }

    override fun logInstrumentationWarning(message: String?) {
        Log.w(TAG, message ?: "")
        CrashReporting.logException(Error("[Speedtrap] $message"))
    }

    override fun logNotInitialized(message: String?) {
        Log.w(TAG, "Not yet initialised $message")
        // The message is left out of the reported Error, so every such report carries the same
        // text.
        CrashReporting.logException(Error("[Speedtrap] logNotInitialized"))
    }

    override fun logException(ex: Exception?) {
        Log.e(TAG, ex?.message ?: "")
        CrashReporting.logException(Error("[Speedtrap] ${ex?.message}"))
    }

    companion object {
        const val TAG = "Speedtrap"
    }
}
