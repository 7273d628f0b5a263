/*
 * Reports whether the current back-stack entry's route contains "home_screen" or
 * HomeDestination.route, and gives false when there is no current entry.
 */
package com.garbelio.navigation

import androidx.navigation.NavHostController
import com.garbelio.platform.navigation.HomeDestination

fun NavHostController.isOnHomeScreen(): Boolean {
    return currentBackStackEntry != null && (currentBackStackEntry?.destination?.route.toString()
        .contains("home_screen") || currentBackStackEntry?.destination?.route.toString()
        .contains(HomeDestination.route))
}
