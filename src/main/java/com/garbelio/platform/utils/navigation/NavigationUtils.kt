/*
 * Builds tab-switch navigation options and wraps NavController calls so that their exceptions are
 * swallowed.
 */
package com.garbelio.platform.utils.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

/**
 * Pops back to the start destination while saving state, so switching tabs restores each tab's
 * stack instead of piling up copies.
 */
fun changeTabBuilder(navController: NavHostController, inclusive: Boolean = false) : NavOptions = NavOptions.Builder()
    .setPopUpTo(navController.graph.findStartDestination().id, inclusive, true)
    .setLaunchSingleTop(true)
    .setRestoreState(true)
    .build()

fun NavController.clearScreen(route: String) {
    try {
        navigate(route) {
            popUpTo(route) {
                inclusive = false
            }
        }
    } catch (e :Exception) {

    }
}

/**
 * graph.id is read only so it throws when no graph is set, which makes the result false.
 */
fun NavController.created()  = try {
    graph.id
    currentBackStackEntry != null && currentDestination != null
} catch (e :Exception) {false}
