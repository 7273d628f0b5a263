/*
 * Registers one bottom-sheet destination that shows AddedToBasketSheet when the route
 * addedToBasketModal is opened.
 */
package com.garbelio.navigation.destinations.bottomsheet

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.garbelio.product.AddedToBasketSheet

/**
 * The opt-in is required because bottomSheet is marked experimental.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.addAddedToBasketModal() = bottomSheet(route = "addedToBasketModal") {
    AddedToBasketSheet()
}
