/*
 * Handle for a scheduled task whose only operation is cancel.
 */
package com.melrevia.utils.scheduler

interface IScheduledTask {
    fun cancel()
}
