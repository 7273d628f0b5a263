package com.garbelio.navigation.destinations.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.home.HomeRoute
import com.garbelio.navigation.destinations.offers.offersGraph
import com.garbelio.navigation.destinations.shop.categoryGraph
import com.garbelio.platform.navigation.HomeDestination

/**
 * Defines the navigation graph for the "Home" destination.
 *
 * This extension function on [NavGraphBuilder] sets up the `home_screen` route and includes all
 * related sub-navigation graphs, such as the category and offers graphs, effectively creating a
 * feature-specific navigation sub-tree.
 *
 * @param connectionSettingsUseCase Passed to the home screen.
 */
fun NavGraphBuilder.homeGraph(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    // The start destination must match a composable route declared inside this block, or building
    // the graph fails at runtime.
    navigation(
        route = HomeDestination.route,
        startDestination = "home_screen",
    ) {
        composable("home_screen") {
            HomeRoute(connectionSettingsUseCase = connectionSettingsUseCase)
        }
        // Nested graphs share the parent back stack, so their route strings must stay unique
        // across the whole app graph.
        categoryGraph()
        offersGraph()
    }
}
