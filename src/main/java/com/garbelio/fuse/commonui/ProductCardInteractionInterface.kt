/*
 * Callbacks from a product card. Clicks and impressions must be implemented, while search, refresh
 * and URL opening default to doing nothing.
 */
package com.garbelio.fuse.commonui

import com.garbelio.domain.model.product.ProductCardData

interface ProductCardInteractionInterface {
    fun onProductClick(
        product: ProductCardData,
    )

    fun onProductShown(
        product: ProductCardData,
    )

    fun onSearchQuery(searchQuery: String) {}
    fun onRefresh(){}
    fun onOpenUrl(url: String){}
}
