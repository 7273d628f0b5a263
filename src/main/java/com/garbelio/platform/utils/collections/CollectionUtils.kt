/*
 * Builds a new list holding the element first, then this collection's items.
 */
package com.garbelio.platform.utils.collections

fun <T> Collection<T>.prepend(element: T): List<T> = ArrayList<T>(size + 1).apply {
    add(element)
    addAll(this@prepend)
};
