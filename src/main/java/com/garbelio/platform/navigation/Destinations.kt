/*
 * Route strings of the bottom-bar tabs, one object per tab, kept as constants so every navigation
 * call spells a route the same way.
 */
package com.garbelio.platform.navigation

/**
 * Routes of the bottom bar's nested graphs; each graph's start destination is its "_screen" route.
 */
object HomeDestination {
    const val route = "home"
}

object ShopDestination {
    const val route = "shop"
}

object AccountDestination {
    const val route = "account"
}

object SaveForLaterDestination {
    const val route = "saved"
}

object BasketDestination {
    const val route = "basket"
}
