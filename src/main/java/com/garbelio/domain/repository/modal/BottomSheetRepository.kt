/*
 * Holds the latest added-to-basket recommendations in a state flow. The flow starts from a
 * placeholder, so collectors always receive a value. Calling the setter replaces the current
 * value.
 */
package com.garbelio.domain.repository.modal

import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class BottomSheetRepository : IBottomSheetRepository {

    override val addedToBasketDataFlow = MutableStateFlow(emptyProduct)

    override fun setAddedToBasketData(data: ProductRecommendations) {
        addedToBasketDataFlow.value = data
    }

    companion object {
        /**
         * Placeholder with empty strings and a single empty product, so a list of products is
         * never empty.
         */
        val emptyProduct = ProductRecommendations(
            title = "",
            products = listOf(ProductSummary(id = "", clickUrl = "", brand = "", description = "", price = Price(), imageUrl = "", linkUrl = "")),
        )
    }

}
