/*
 * Navigation events that the product screen sends to its coordinator: open the basket, or report
 * that an item was added.
 */
package com.melrevia.products.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class ProductCoordinatorEvent : CoordinatorEvent {
    object SelectedBasket : ProductCoordinatorEvent()
    object AddedToBasket : ProductCoordinatorEvent()
}
