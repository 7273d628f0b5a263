/*
 * Turns the gap between two dates into a ticking hh:mm:ss label. setRemaingTime shows the first
 * value at once, then schedules a task every second that subtracts the monotonic time elapsed
 * since the call. Changes to the device clock therefore do not shift a running countdown. The task
 * is cancelled when it reaches zero, when the method is called again and when the view is
 * detached.
 */
package com.melrevia.ui.components

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrevia.utils.scheduler.IScheduledTask
import com.melrevia.utils.scheduler.IScheduler
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Shows the time left until an end date as hours, minutes and seconds, counting down each second
 * until it reaches zero.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countDown: IScheduledTask? = null

    fun setRemaingTime(now: Date, end: Date, activity: Activity?, scheduler: IScheduler) {
        countDown?.cancel()
        val remaining = end.time - now.time
        val started = SystemClock.elapsedRealtime()
        text = format(max(0L, remaining))
        countDown = scheduler.scheduleAtFixedRate(TAG, TICK) {
            val left = max(0L, remaining - (SystemClock.elapsedRealtime() - started))
            // Without an activity the task still runs, but the text stays at its first value.
            activity?.runOnUiThread { text = format(left) }
            if (left == 0L) countDown?.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        countDown?.cancel()
        super.onDetachedFromWindow()
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000
        // Hours do not wrap: 90,061,000 ms is 90,061 s, shown as 25:01:01.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    companion object {
        private const val TAG = "CountDownView"
        private const val TICK = 1000L
    }
}
