/*
 * Returns the current moment from Calendar.getInstance(), so each call reads the clock again.
 */
package com.melrevia.utils.datetime

import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class SystemDateTime @Inject constructor() : ISystemDateTime {

    override fun now(): Date {
        return calendar().time
    }

    override fun calendar(): Calendar {
        return Calendar.getInstance()
    }
}
