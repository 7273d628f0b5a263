package com.garbelio.navigation.destinations.offers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.garbelio.offers.ui.offersDetailRoute
import com.garbelio.offers.ui.offersListRoute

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
        offersListRoute()
    }
    // Detail screen for a single offer.
    composable(route = "offers_detail_screen") {
        offersDetailRoute()
    }
}
