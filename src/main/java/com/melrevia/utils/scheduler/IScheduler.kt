/*
 * Schedules a named task either repeatedly at a fixed rate or once at a date, returning a
 * cancellable handle.
 */
package com.melrevia.utils.scheduler

import java.util.Date

interface IScheduler {

    fun scheduleAtFixedRate(name: String, tickRate: Long, task: () -> Unit): IScheduledTask

    fun schedule(name: String, date: Date, task: () -> Unit): IScheduledTask

}
