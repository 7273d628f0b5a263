/*
 * Navigation events that the added-to-basket sheet sends to the coordinator: open the basket, or
 * open a chosen product along with its summary.
 */
package com.melrevia.products.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.homescreen.model.products.ProductSummary

sealed class AddedToBasketCoordinatorEvents: CoordinatorEvent {
    object SelectedBasket: AddedToBasketCoordinatorEvents()
    data class SelectedProduct(val product: ProductSummary): AddedToBasketCoordinatorEvents()
}
