/*
 * Implements scheduling with java.util.Timer, creating one named timer thread per task and
 * wrapping it in a ScheduledTask, so a handle's cancel stops only that task.
 */
package com.melrevia.utils.scheduler

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class TimerTaskScheduler @Inject constructor() : IScheduler {

    override fun scheduleAtFixedRate(
        name: String,
        tickRate: Long,
        task: () -> Unit
    ): IScheduledTask {
        val timer = Timer(name)
        // A delay of 0 runs the first tick at once; later ticks are tickRate milliseconds apart.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                task()
            }
        }, 0, tickRate)

        return ScheduledTask(timer)
    }

    override fun schedule(
        name: String,
        date: Date,
        task: () -> Unit
    ): IScheduledTask {
        val timer = Timer(name)
        // If the date is already past, the task runs at once.
        timer.schedule(object : TimerTask() {
            override fun run() {
                task()
            }
        }, date)

        return ScheduledTask(timer)
    }
}
