/*
 * Decides for each key whether another attempt may run, suspending before each allowed one for a
 * wait that grows linearly. reset clears the key's count.
 */
package com.melrevia.utils.networking

import android.util.Log
import kotlinx.coroutines.delay

class RetryQualifier<in KEY>(private val limit: Int, private val timeout: Long = 250L) {

    private val attempts = mutableMapOf<KEY, Long>()

    suspend fun shouldRetry(key: KEY): Boolean {
        val retries = attempts[key] ?: 1L
        Log.d(TAG, "[$key] should requestDepartments after $retries?")
        // With limit 3 and timeout 250, the first two calls wait 250 and 500 ms and the third is
        // refused. A limit of INFINITE never blocks.
        if (retries >= limit && limit != INFINITE) {
            Log.d(TAG, "[$key] block attempt")
            return false
        }
        val wait = timeout * retries
        attempts[key] = retries + 1
        Log.d(TAG, "[$key] allow attempt ${retries + 1} wait for ${wait}ms")
        delay(wait)
        return true
    }

    fun reset(key: KEY) {
        Log.d(TAG, "[$key] reset")
        attempts.remove(key)
    }

    companion object {
        private const val TAG = "RetryQualifier"
        const val INFINITE = -1
    }
}
