/*
 * Wraps a JavaScript error event as a timed item that takes the event's timestamp, and turns it
 * into a custom error message holding one error report. Equality and hash code follow the wrapped
 * event only.
 */
package com.solraren.android.sdk

internal class JsErrorEventWrapper(val event: JavascriptErrorEvent) : TimedItem() {
    init {
        timestamp = event.timestamp
    }

    override fun buildMessage(): CustomErrorSrProto? {
        val errorBuilder = CustomErrorSrProto.newBuilder()
        // Missing event fields become empty strings or zero, so none of these six report fields is
        // ever set to null.
        val errorReportBuilder = ErrorReport.newBuilder().apply {
            message = event.message ?: ""
            filename = event.source ?: ""
            colNumber = event.column ?: 0
            lineNumber = event.line ?: 0
            errorSource = event.origin ?: ""
            relativeTime = event.relativeTime ?: 0L
        }
        errorBuilder.errorReport = errorReportBuilder.build()
        return errorBuilder.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JsErrorEventWrapper) {
            return false
        }
        return event == other.event
    }

    override fun hashCode(): Int = event.hashCode()

    override fun toString(): String = "JsErrorSrEvent(event=$event)"
}
