package com.garbelio.navigation.destinations.offers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.garbelio.offers.ui.OffersDetailRoute
import com.garbelio.offers.ui.OffersListRoute

/**
 * Adds the screen destinations for the "Offers" feature to the navigation graph.
 *
 * Contains both the list of all offers and the detail screen for a single offer.
 */
fun NavGraphBuilder.offersGraph() {
    // Screen showing a list of all current offers.
    composable("offers_list_screen") {
        // Neither offers route declares arguments, so the detail screen receives no offer
        // identifier from navigation.
        OffersListRoute()
    }
    // Detail screen for a single offer.
    composable(route = "offers_detail_screen") {
        OffersDetailRoute()
    }
}
