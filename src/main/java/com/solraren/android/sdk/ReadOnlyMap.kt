/*
 * Exposes a map through the read-only Map interface and forwards every query to the wrapped map.
 * Its keys, values and entries are returned inside read-only wrappers, so callers never receive
 * the delegate's own collections.
 */
package com.solraren.android.sdk

/**
 * Read-only implementation of [Map]
 * that delegates to an underlying map that cannot be modified.
 */
internal class ReadOnlyMap<K : Any, V : Any, out P : Any>(
    private val delegate: Map<K, V>
) : Map<K, V> {

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    override fun get(key: K): V? = delegate[key]

    override fun isEmpty(): Boolean = delegate.isEmpty()

    /**
     * Equality is decided by the delegate, so this wrapper equals any map that the delegate
     * considers equal to it.
     */
    override fun equals(other: Any?): Boolean { return delegate == other }

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()

    override val size: Int
        get() = delegate.size

    /**
     * A new wrapper is built on each access, so callers should not rely on getting the same
     * instance back.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = ReadOnlyEntrySet(delegate.entries)
    override val keys: Set<K>
        get() = ReadOnlySet(delegate.keys)
    override val values: Collection<V>
        get() = ReadOnlyCollection(delegate.values)
}
