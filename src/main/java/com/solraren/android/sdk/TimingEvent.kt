/*
 * Carries two timestamps and wraps them in a TimingEventProto inside a CustomErrorSrProto.
 */
package com.solraren.android.sdk

internal class TimingEvent(
    timestamp: Long,
    private val timestamp2: Long,
) : TimedItem() {

    init {
        setTimestamp(timestamp)
    }

    override fun buildMessage(): CustomErrorSrProto {
        val customErrorSr = CustomErrorSrProto.newBuilder()
        val timingEvent = TimingEventProto.newBuilder().run {

            // The label picks this event's timestamp instead of a same-named member of the builder
            // inside run.
            setTimestamp(this@TimingEvent.timestamp)
            setTimestamp2(timestamp2)

            build()
        }

        customErrorSr.timingEvent = timingEvent

        return customErrorSr.build()
    }

    override fun toString(): String {
        // Each call builds a new message and prints its text form.
        return buildMessage().toString()
    }
}
