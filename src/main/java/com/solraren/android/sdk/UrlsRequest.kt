/*
 * A tracked event that carries URLs and builds them into a proto URL list message in array order.
 */
package com.solraren.android.sdk

internal data class UrlsRequest(
    val urls: Array<String>
) : TrackedEvent() {
    override fun buildMessage(): CustomErrorSrProto {
        return CustomErrorSrProto.newBuilder().apply {
            val urlListMessageBuilder = UrlListMessage.newBuilder()
            urls.forEach {
                urlListMessageBuilder.addUrls(it)
            }
            urlListMessage = urlListMessageBuilder.build()
        }.build()
    }

    /**
     * A data class compares arrays by reference, so equality and hash are based on the array
     * contents instead.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UrlsRequest) return false
        return urls.contentEquals(other.urls)
    }

    override fun hashCode(): Int {
        return 31 + urls.contentHashCode()
    }
}
