// Stand-ins for the SDK's missing read-only collection views used by the vendored ReadOnlyMap and
// ViewLightProtoMapper: each delegates every read to the collection it wraps.
package com.solraren.android.sdk

internal open class ReadOnlyCollection<E>(delegate: Collection<E>) : Collection<E> by delegate

internal class ReadOnlyEntrySet<K, V>(delegate: Set<Map.Entry<K, V>>) : Set<Map.Entry<K, V>> by delegate

internal class ReadOnlyListWrapper<E>(delegate: List<E>) : List<E> by delegate
