package com.melrevia.webview.model

import com.squareup.moshi.ToJson

class ContentWebEventAdapter {
    /**
     * Serializes only the product list as id/quantity objects; currency and recommendations are
     * dropped.
     */
    @ToJson
    fun toJson(cw: ContentWebEvent) = cw.productData.map {
        "{\"id\": \"${it.catalogueID}\", \"quantity\": ${it.quantity}}"
    }
        .joinToString(separator = ",", prefix = "[", postfix = "]")
}
