/*
 * Returns a new list with the element first, then the collection in iteration order.
 */
package com.melrevia.utils

fun <T> Collection<T>.prepend(element: T): List<T> {
    val newList = ArrayList<T>(this.size + 1)
    newList.add(element)
    newList.addAll(this)
    return newList
}
