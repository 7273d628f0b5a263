/*
 * A process-wide, in-memory holder for the latest product recommendations. It has a single mutable
 * field and does no persistence or synchronisation.
 */
package com.melrevia.products.repository

import com.melrevia.webview.model.ProductRecommendations
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationsRepository @Inject constructor() :
    IRecommendationsRepository,
    IRecommendationsModel {
    private var _recommendations: ProductRecommendations? = null

    override fun getRecommendations(): ProductRecommendations {
        // Before any set call, each get returns a new empty ProductRecommendations rather than
        // null, so callers never have to handle a missing value.
        return _recommendations ?: ProductRecommendations()
    }

    override fun setRecommendations(recommendations: ProductRecommendations) {
        _recommendations = recommendations
    }
}
