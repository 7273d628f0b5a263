/*
 * Defines the nested shop graph. Its start destination shows ShopScreen, and the category
 * destinations are added to the same nested graph.
 */
package com.garbelio.navigation.destinations.shop

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.garbelio.platform.navigation.ShopDestination
import com.garbelio.shop.ShopScreen

fun NavGraphBuilder.shopGraph() {
    navigation(
        route = ShopDestination.route,
        startDestination = "shop_screen"
    ) {

        composable(
            route = "shop_screen",
            content = {
                ShopRoute()
            }
        )

        // This is called on the nested builder, so the category routes belong to the shop graph
        // rather than to its parent.
        categoryGraph()

    }
}

@Composable
fun ShopRoute() {

    ShopScreen()
}
