package com.garbelio.fuse.commonui

import com.garbelio.domain.model.product.ProductCardData

/**
 * No-op implementation used when composing previews, where dependency injection does not
 * supply the real one
 */
class PreviewProductCardInteractionInterface : ProductCardInteractionInterface {
    /**
     * These fields are never read by either override.
     */
    private var products: MutableMap<Any, Any> = mutableMapOf()
    private var label: String = ""

    /**
     * Both callbacks do nothing, so previews can tap without side effects.
     */
    override fun onProductClick(product: ProductCardData) {}
    override fun onProductShown(product: ProductCardData) {}
}
