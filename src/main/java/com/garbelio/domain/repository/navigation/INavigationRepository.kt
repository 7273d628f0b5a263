/*
 * Declares the shared navigation state (current activity, main and modal controllers, whether a
 * modal is showing) and the operations to navigate, close modals and restart.
 */
package com.garbelio.domain.repository.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController

interface INavigationRepository {
    var activity: FragmentActivity?

    var mainNavController: NavHostController?
    val mainNavigationController:NavHostController?

    var modalNavController: NavHostController?
    var isMainActivity: Boolean

    val isModal: Boolean

    fun restartActivity()

    fun isCurrentMainNavDestination(route:String):Boolean

    fun safeNavigateToMainDestination(destination: String, changeTab: Boolean)

    fun closeAllModals()
    fun modalNavigateBack()


}
