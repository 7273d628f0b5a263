/*
 * Forwards java.util.logging records to Firebase Crashlytics. setup() attaches a handler to the
 * root logger and opens it to all levels. publish then logs INFO-and-above messages, prefixed with
 * the logger name, and records any attached throwable. The Crashlytics instance is looked up once,
 * and every call does nothing if that lookup threw.
 */
package com.garbelio.platform.utils.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord

class CrashReportLogger : Handler() {
    override fun close() {}
    override fun flush() {}

    override fun isLoggable(record: LogRecord?) = super.isLoggable(record)

    override fun publish(record: LogRecord) {
        val loggerName = record.loggerName
        val level: Level = record.level
        // Only SEVERE, WARNING and INFO reach INFO or above. Any other level, such as CONFIG or
        // FINE, maps to DEBUG and is dropped.
        if (getAndroidLevel(level) >= android.util.Log.INFO) {
            crashlytics?.log("[" + loggerName + "] " + record.getMessage())
            if (record.thrown != null) {
                crashlytics?.recordException(record.thrown);
            }
        }

    }

    private fun getAndroidLevel(level: Level): Int =
        if (level.intValue() == Level.SEVERE.intValue()) {
            android.util.Log.ERROR
        } else if (level.intValue() == Level.WARNING.intValue()) {
            android.util.Log.WARN
        } else if (level.intValue() == Level.INFO.intValue()) {
            android.util.Log.INFO
        } else if (level.intValue() == Level.FINE.intValue()) {
            android.util.Log.DEBUG
        } else {
            android.util.Log.DEBUG
        }

    companion object {
        /**
         * Catching here leaves crashlytics null instead of failing class initialization when
         * Firebase is unavailable.
         */
        private val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: Throwable) {
            null
        }

        @JvmStatic
        fun setString(key: String, value: String) {
            crashlytics?.setCustomKey(key, value)
        }
        @JvmStatic
        fun setUserIdentifier(identifier: String) {
            crashlytics?.setUserId(identifier)
        }

        fun setup() {
            val logManager = LogManager.getLogManager()
            val rootLogger = logManager.getLogger("")
            rootLogger.addHandler(CrashReportLogger())
            rootLogger.level = Level.ALL
        }

    }
}
