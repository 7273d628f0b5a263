/*
 * Hands out notification ids from one shared atomic counter and cannot be instantiated.
 */
package com.melrevia.service

import java.util.concurrent.atomic.AtomicInteger

internal class NotificationID private constructor() {
    init {
        throw IllegalStateException("Utility class")
    }

    companion object {
        private val idCounter: AtomicInteger = AtomicInteger(0)
        /**
         * Each read increments first, so reads return 1, 2, 3 and so on, never repeating within a
         * process.
         */
        val id: Int
            get() = idCounter.incrementAndGet()
    }
}
