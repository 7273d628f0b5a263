/*
 * Keeps the shared navigation state and routes navigation between a main graph and a modal graph.
 * Callers assign the activity and both controllers; until they do, the safe calls turn each
 * operation into a no-op. Whether a modal is open is worked out from the modal controller's
 * current route. The navigate and restart methods close modals before acting on the main
 * controller and swallow any exception the navigation throws.
 */
package com.garbelio.domain.repository.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController

import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.utils.navigation.changeTabBuilder
import com.garbelio.platform.utils.navigation.clearScreen

import javax.inject.Singleton

@Singleton
class NavigationRepository : INavigationRepository {
    override var activity: FragmentActivity? = null

    override var mainNavController: NavHostController? = null
    override var modalNavController: NavHostController? = null
    /**
     * False when running outside the main activity, which makes isModal always true and sends
     * modalNavigateBack to the fragment back stack.
     */
    override var isMainActivity = true

    override fun closeAllModals() {
        // Pops every modal screen above main_screen_route and keeps that route; if it is not on
        // the back stack, nothing is popped.
        modalNavController?.popBackStack("main_screen_route", false)
    }

    /**
     * Null while a modal is open, so callers cannot drive the main graph from behind a modal.
     */
    override val mainNavigationController: NavHostController?
        get() { return if (!isModal) mainNavController else null }

    override fun isCurrentMainNavDestination(route: String): Boolean {
        // Substring match on the current route, so route "home" also matches "home_screen".
        return mainNavController?.currentBackStackEntry?.destination?.route.toString().contains(route)
    }

    override val isModal: Boolean
        get() = if (isMainActivity) {
            // Also true when no modal controller is set, since a null route differs from
            // main_screen_route.
            modalNavController?.currentDestination?.route != "main_screen_route"
        } else true

    override fun modalNavigateBack() {
        if (isMainActivity) {
            closeAllModals()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun restartActivity() {
        if (!isModal) {
            try {
                mainNavController?.let { navController ->
                    navController.popBackStack("home_screen", false)
                    // With home_screen kept on the stack, navigates to the home destination using
                    // the tab-change options built from the same controller.
                    navController.navigate(HomeDestination.route, changeTabBuilder(navController))
                }
                mainNavController?.clearScreen("home_screen")
            } catch (e: Exception) {}
        } else {
            // Close the modals first, then try again from the main graph
            closeAllModals()
            // Recursion relies on closeAllModals leaving isModal false; outside the main activity
            // isModal is always true, so the retry runs only once isModal has become false.
            if (!isModal) restartActivity()
        }
    }

    override fun safeNavigateToMainDestination(destination: String, changeTab: Boolean) {
        try {
            if (isModal) closeAllModals()
            // Tab-change options are used only when changeTab is true; otherwise navigation uses
            // default options.
            mainNavController?.navigate(destination, if (changeTab) mainNavController?.let { changeTabBuilder(it) } else null)
            mainNavController?.clearScreen(destination)
        } catch (e: Exception) {
        }
    }
}
