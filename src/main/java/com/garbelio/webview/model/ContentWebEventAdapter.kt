/*
 * Moshi adapter that writes a ContentWebEvent as a JSON array with one WebEventJson per product
 * entry.
 */
package com.garbelio.webview.model

import com.squareup.moshi.ToJson
import com.garbelio.domain.analytics.ContentWebEvent

class ContentWebEventAdapter {

    @ToJson
    fun toJson(cw: ContentWebEvent): List<WebEventJson> {
        // An empty productData gives an empty array.
        return cw.productData.map {
            WebEventJson(
                it.catalogueID,
                it.quantity
            )
        }
    }
}
