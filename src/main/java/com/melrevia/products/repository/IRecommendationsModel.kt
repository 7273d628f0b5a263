/*
 * A write-only view of the recommendations store, bound to the same singleton as the readable
 * repository.
 */
package com.melrevia.products.repository

import com.melrevia.webview.model.ProductRecommendations

interface IRecommendationsModel {
    fun setRecommendations(recommendations: ProductRecommendations)
}
