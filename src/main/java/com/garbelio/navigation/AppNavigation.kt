/*
 * Defines the fixed set of navigation entries as singleton objects of a sealed class, each passing
 * a title string resource, a drawable, a destination route and a test tag up to NavigationItem.
 * The companion builder gathers them into a list and writes the current basket count onto the
 * Basket entry first.
 */
package com.garbelio.navigation

import com.garbelio.fuse.components.NavigationItem
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.navigation.ShopDestination

/**
 * The arguments are reordered for the superclass: NavigationItem takes badgeCount before testTag,
 * so keep that order when editing. The badge defaults to 0.
 */
sealed class AppNavigation(
    navTitle: Int,
    navImageId: Int,
    navScreenRoute: String,
    testTag: String,
    badgeCount: Int = 0
) : NavigationItem(navTitle, navImageId, navScreenRoute,badgeCount,testTag) {
    object Home : AppNavigation(
        navTitle = com.garbelio.fuse.R.string.bottom_nav_home_title,
        navImageId = R.drawable.ic_home,
        navScreenRoute = HomeDestination.route,
        "bottom_nav_home"
    )

    object Shop : AppNavigation(
        navTitle = com.garbelio.fuse.R.string.bottom_nav_shop_title,
        navImageId = R.drawable.ic_shop,
        navScreenRoute = ShopDestination.route,
        "bottom_nav_shop"
    )

    object Account : AppNavigation(
        navTitle = com.garbelio.fuse.R.string.bottom_nav_account_title,
        navImageId = R.drawable.ic_account,
        navScreenRoute = AccountDestination.route,
        "bottom_nav_my_account"
    )

    object Saved : AppNavigation(
        navTitle = com.garbelio.fuse.R.string.bottom_nav_favourites_title,
        navImageId = R.drawable.ic_heart,
        navScreenRoute = SaveForLaterDestination.route,
        "bottom_nav_save"
    )

    /**
     * Basket is the only entry whose badge the builder below updates.
     */
    object Basket : AppNavigation(
        navTitle = com.garbelio.fuse.R.string.bottom_nav_basket_title,
        navImageId = R.drawable.ic_basket,
        navScreenRoute = BasketDestination.route,
        "bottom_nav_basket"
    )

    companion object {
        /**
         * Basket is a singleton, so apply writes basketCount onto the shared object and it stays
         * there after the call. For example, calling with 3 and then 0 leaves Basket.badgeCount at
         * 0. The list always comes back in this fixed order.
         */
        fun buildNavigationItems(basketCount: Int): List<AppNavigation> {
            return listOf(
                Home,
                Shop,
                Account,
                Saved,
                Basket.apply { badgeCount = basketCount }
            )
        }
    }
}
