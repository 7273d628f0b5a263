/*
 * Navigation event sent to a coordinator when a recently viewed product is selected; it carries
 * that product.
 */
package com.melrevia.recentlyviewed

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.homescreen.model.products.ProductSummary

sealed class RecentlyViewedCoordinatorEvent : CoordinatorEvent {

    data class SelectedProduct(val product: ProductSummary) : RecentlyViewedCoordinatorEvent()
}
