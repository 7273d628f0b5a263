/*
 * Holds a byte payload with its URL and overrides equality so that two containers match when their
 * payload bytes and URLs match, not only when they share one array.
 */
package com.solraren.android.sdk

internal data class BatchContainer(
    val payload: ByteArray,
    val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatchContainer

        // contentEquals compares the arrays element by element; the generated data class equality
        // would compare array references only.
        if (!payload.contentEquals(other.payload)) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload.contentHashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
