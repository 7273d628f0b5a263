/*
 * Wraps one Timer so that cancelling the handle cancels the whole timer.
 */
package com.melrevia.utils.scheduler

import java.util.Timer

class ScheduledTask constructor(private val timer: Timer) : IScheduledTask {

    override fun cancel() {
        timer.cancel()
    }
}
