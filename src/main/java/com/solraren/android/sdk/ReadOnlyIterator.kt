/*
 * Forwards hasNext and next to delegate and exposes only the read-only Iterator type.
 */
package com.solraren.android.sdk

internal class ReadOnlyIterator<E>(val delegate: Iterator<E>) : Iterator<E> by delegate
