/*
 * Moshi adapter that writes a ContentWebEvent as a list of id and quantity maps, dropping
 * everything else.
 */
package com.melrevia.webview.model

import com.squareup.moshi.ToJson

class ContentWebEventAdapter {
    @ToJson
    fun toJson(cw: ContentWebEvent) = cw.productData.map {
        mapOf<String, Any?>("id" to it.catalogueID, "quantity" to it.quantity)
    }
}
