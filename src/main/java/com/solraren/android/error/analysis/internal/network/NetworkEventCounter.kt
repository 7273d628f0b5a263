package com.solraren.android.error.analysis.internal.network

/**
 * Counts the number of network errors tracked to ensure the network error limit is respected.
 */
internal class NetworkEventCounter() {
    private var count = 0
    fun nextCount(): Int {
        // Returns the value before incrementing, so the first call gives 0.
        return count++
    }
    fun isLimitReached(): Boolean {
        // Twenty calls to nextCount reach the limit.
        return count >= 20
    }
    fun reset() {
        count = 0
    }
}
