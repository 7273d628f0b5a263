/*
 * Holds shared date helpers in a companion object: lazily built SimpleDateFormat instances in UK
 * locale for fixed display and wire patterns, plus functions that compare dates, add hours and
 * build ordinal date strings. The range check and the hour addition both go through a Calendar set
 * from the given Date.
 */
package com.melrevia.utils.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {
    companion object {

        /**
         * by lazy builds each formatter on first use and then hands out that same instance to
         * every caller.
         */
        val displayFormatter by lazy { SimpleDateFormat("MMM dd, yyyy", Locale.UK) }
        val promotionFormatter by lazy { SimpleDateFormat("dd.MM.yy", Locale.UK) }
        val iso8601Formatter by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK)}
        val sflFormatter by lazy { SimpleDateFormat("EEE MMM dd yyyy", Locale.UK)}
        val menuFormatter by lazy { SimpleDateFormat("EEEE, MMM d", Locale.UK)}
        val serviceFormatter by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.UK)}

        val isoFormatter by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK) }

        /**
         * Returns true if dateInFuture is after nowTime and before nowTime plus numOfHoursRange hours.
         * */
        fun isDateWithinRange(nowTime: Date, dateInFuture: Date, numOfHoursRange: Int): Boolean {

            val calendar = Calendar.getInstance()

            //set the calendar instance with the current time
            calendar.time = nowTime

            //compareTo is negative if the calendar's time is before dateInFuture,
            //0 if equal and positive if after
            var dateIsWithinRange = false
            // Both bounds are exclusive. With nowTime 10:00 and a 2-hour range, 11:59 gives true,
            // while 10:00 and 12:00 give false.
            if (calendar.time.compareTo(dateInFuture) < 0) {
                calendar.add(Calendar.HOUR_OF_DAY, numOfHoursRange)
                if(calendar.time.compareTo(dateInFuture) > 0) {
                    dateIsWithinRange = true
                }
            }

            return dateIsWithinRange
        }

        /**
         * Indexed by Calendar.MONTH, which counts from 0, so January is at 0.
         */
        private val months = listOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")

        /**
         * Formats the date as day with suffix, month name and year, e.g. "1st January 2020"
         * */
        fun getDateAndMonth(date: Date): String {
            val calendar = Calendar.getInstance()
            calendar.time = date

            val dateOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
            // For the 22nd this yields "22nd", so a date of 22 March 2021 formats as "22nd March
            // 2021".
            val suffix = getDayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH))
            val month = months[calendar.get(Calendar.MONTH)]
            val year = calendar.get(Calendar.YEAR)

            return "$dateOfMonth$suffix $month $year"
        }

        /**
         * Add hours to date
         * */
        fun dateAddHours(date: Date, amount: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar carries any overflow into the day, so 23:00 plus 3 hours becomes 02:00 the
            // next day.
            calendar.add(Calendar.HOUR_OF_DAY, amount)
            return calendar.time
        }

        /**
         * A date equal to nowTime is not in the past.
         */
        fun isDateInThePast(nowTime: Date, date: Date): Boolean = nowTime.compareTo(date) > 0

        fun getDayOfMonthSuffix(n: Int): String {
            // The teens are checked first because 11, 12 and 13 end in 1, 2 and 3 but take "th",
            // while 21 gives "st" and 23 gives "rd".
            return if (n in 11..13) {
                "th"
            } else when (n % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }
}
