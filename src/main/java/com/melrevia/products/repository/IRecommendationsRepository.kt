/*
 * A read-write contract for the current product recommendations, used by code that needs to read
 * them back.
 */
package com.melrevia.products.repository

import com.melrevia.webview.model.ProductRecommendations

interface IRecommendationsRepository {
    fun setRecommendations(recommendations: ProductRecommendations)
    fun getRecommendations(): ProductRecommendations
}
