package com.garbelio.platform.utils.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

fun changeTabBuilder(navController: NavHostController, inclusive: Boolean = false) : NavOptions = NavOptions.Builder()
    .g(NavGraph.p.a(navController.G()).C(), inclusive, true)
    .d(true)
    .j(true)
    .a()

fun NavController.clearScreen(route: String) {
    // Any exception here is swallowed, so a failed navigation leaves the back stack as it was.
    try {
        V(route) {
            d(route) {
                c(false)
            }
        }
    } catch (e :Exception) {

    }
}

/**
 * Any exception is treated as not yet created and returns false instead of throwing.
 */
fun NavController.created()  = try {
    G().C()
    C() != null && E() != null
} catch (e :Exception) {false}
