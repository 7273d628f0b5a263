/*
 * Builds a minimal ProductSummary from a product page URL and image URL.
 */
package com.garbelio.webview.model

import android.net.Uri
import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductSummary

data class UniversalVariableProductData(
    var url: String = "",
    var imageUrl: String = ""
) {
    fun toProductSummary(): ProductSummary {
        // The ID is the URL's last path segment up to ".prd", e.g. "/x/shirt.prd" gives "shirt".
        // With no segment it is empty. Other strings are blank and all four prices are zero.
        return ProductSummary(
            Uri.parse(url).lastPathSegment?.substringBefore(".prd") ?: "",
            "",
            "",
            "",
            Price(
                0.0f,
                0.0f,
                0.0f,
                0.0f
            ),
            imageUrl,
            ""
        )
    }
}
