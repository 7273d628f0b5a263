package com.solraren.android.sdk

import androidx.collection.LruCache

/**
 * Holds an LRU cache of boolean flags keyed by string.
 */
internal class LruCacheHolder {
    val cache: StringKeyCache = StringKeyCache()

    /**
     * Capacity is measured in sizeOf units, not entries: 131072 units, so an entry with a
     * 100-character key costs 216 and about 600 such entries fit.
     */
    class StringKeyCache : LruCache<String, Boolean>(1024 * 128) {
        // Approximate memory footprint of an entry: two bytes per character plus a fixed overhead
        override fun sizeOf(key: String, value: Boolean) = 16 + key.length * 2
    }
}
