/*
 * Wraps a value that consumeContent returns once and then null; peek always returns it.
 */
package com.melrevia.utils

class LiveEvent<T>(private val content: T) {
    private var consumend = false

    fun consumeContent(): T? = if (consumend) null else content.also { consumend = true }

    fun peek() = content
}
