package com.solraren.android.sdk

/**
 * Read-only implementation of [Set]
 * that delegates to an underlying set that cannot be modified.
 */
internal class ReadOnlySet<E : Any>(delegate: Set<E>) : ReadOnlyCollection<E>(delegate), Set<E>
