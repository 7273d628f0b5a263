/*
 * Titled list of recommended product summaries, empty by default.
 */
package com.melrevia.webview.model

import com.melrevia.homescreen.model.products.ProductSummary

data class ProductRecommendations(
    val title:String = "",
    val products:List<ProductSummary> = listOf()
)
