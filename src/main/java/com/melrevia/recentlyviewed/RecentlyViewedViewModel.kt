package com.melrevia.recentlyviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.melrevia.OpenClassOnDebug
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.homescreen.model.products.ProductGroup
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.recentlyviewed.repository.IRecentlyViewedRepository
import javax.inject.Inject

@OpenClassOnDebug
class RecentlyViewedViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    recentlyViewedRepository: IRecentlyViewedRepository
) : ViewModel() {

    /**
     * Passed along with the widget so analytics can attribute taps to this screen.
     */
    val analyticsTag = "RecentlyViewed"

    // Construct the product summary group so that it can be presented as a widget.
    val recentlyViewed: LiveData<ProductGroup> = recentlyViewedRepository.getRecentlyViewed()
        .asLiveData()
        .map {
            // The group has an empty first argument and a fixed title, and every emission builds a
            // new group.
            ProductGroup("", "Recently Viewed").apply {
                // A result with no data shows as an empty widget rather than hiding it or failing.
                products = it.data ?: emptyList()
            }
        }

    /**
     * Tells a coordinator that we want to navigate to the selected product.
     */
    fun navigateToProduct(product: ProductSummary) {
        // Navigation belongs to the coordinator, so this model holds no view or navigation
        // references.
        coordinator.onEvent(RecentlyViewedCoordinatorEvent.SelectedProduct(product))
    }
}
