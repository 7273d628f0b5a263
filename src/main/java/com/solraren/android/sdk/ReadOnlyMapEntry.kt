/*
 * Wraps a map entry and reads its key and value from it on each access.
 */
package com.solraren.android.sdk

/**
 * Read-only implementation of [Map.Entry].
 */
internal class ReadOnlyMapEntry<K : Any, V>(
    private val delegate: Map.Entry<K, V>
) : Map.Entry<K, V> {

    override val key: K
        get() = delegate.key

    override val value: V
        get() = delegate.value
}
