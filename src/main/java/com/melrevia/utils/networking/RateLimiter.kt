/*
 * Allows a fetch for each key at most once per timeout window, timed on the uptime clock.
 * shouldFetch stores the time of each allowed call, and reset clears that key so its next call
 * passes.
 */
package com.melrevia.utils.networking

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.TimeUnit

class RateLimiter<in KEY>(timeout: Int, timeUnit: TimeUnit) {

    private val timestamps = mutableMapOf<KEY, Long>()
    private val timeout = timeUnit.toMillis(timeout.toLong())

    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = now()
        Log.d(TAG, "[$key] lastFetched: ${lastFetched ?: 0}")
        // A gap equal to the timeout is still blocked. With a one-minute timeout, a call exactly
        // 60000 ms after the last allowed one is refused.
        if (lastFetched != null && now - lastFetched <= timeout) {
            Log.d(TAG, "[$key] block: $now")
            return false
        }
        timestamps[key] = now
        Log.d(TAG, "[$key] allow: $now")
        return true
    }

    private fun now() = SystemClock.uptimeMillis()

    fun reset(key: KEY) {
        Log.d(TAG, "[$key] reset")
        timestamps.remove(key)
    }

    companion object {
        private const val TAG = "RateLimiter"
    }
}
