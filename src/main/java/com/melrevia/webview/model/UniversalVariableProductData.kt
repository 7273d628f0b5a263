/*
 * Holds a product's page URL and image URL and turns them into a ProductSummary keyed by a URL
 * slug.
 */
package com.melrevia.webview.model

import android.net.Uri
import com.melrevia.homescreen.model.products.ProductSummary

data class UniversalVariableProductData(
    var url: String = "",
    var imageUrl: String = ""
){
    fun convertToProductSummary() : ProductSummary {
        // For ".../shoes/red-boot.prd" the slug is "red-boot"; a URL with no path segments gives
        // an empty slug.
        val slug = Uri.parse(url).lastPathSegment?.removeSuffix(".prd") ?: ""
        return ProductSummary(
            slug,
            imageUrl = imageUrl
        )
    }
}
