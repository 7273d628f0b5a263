package com.melrevia.utils.datetime

import java.util.Calendar
import java.util.Date

/**
 * Source of the current time, so callers can be given a fixed clock.
 */
interface ISystemDateTime {

    /***
     * Returns current system time as a Date
     */
    fun now(): Date

    /***
     * Returns current system time as a Calendar
     */
    fun calendar(): Calendar
}
