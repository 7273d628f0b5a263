/*
 * Navigation events the home screen sends to its coordinator, one for each kind of selection:
 * account (with a force flag), product, banner or footer. Each event carries the selected item,
 * and the sealed hierarchy lets when-expressions cover every case.
 */
package com.melrevia.homescreen.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.model.FooterData

sealed class HomeScreenCoordinatorEvent : CoordinatorEvent {
    data class SelectedAccount(val force: Boolean) : HomeScreenCoordinatorEvent()
    data class SelectedProduct(val product: ProductSummary) : HomeScreenCoordinatorEvent()
    data class SelectedBanner(val banner: BannerContent) : HomeScreenCoordinatorEvent()
    data class SelectedFooter(val footer: FooterData) : HomeScreenCoordinatorEvent()
}
