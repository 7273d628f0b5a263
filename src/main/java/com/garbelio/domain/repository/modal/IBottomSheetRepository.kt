/*
 * Contract for the added-to-basket state; exposing the flow as mutable lets holders write to it
 * directly as well.
 */
package com.garbelio.domain.repository.modal

import com.garbelio.domain.model.recommendations.ProductRecommendations
import kotlinx.coroutines.flow.MutableStateFlow

interface IBottomSheetRepository {

    val addedToBasketDataFlow: MutableStateFlow<ProductRecommendations>

    fun setAddedToBasketData(data: ProductRecommendations)

}
