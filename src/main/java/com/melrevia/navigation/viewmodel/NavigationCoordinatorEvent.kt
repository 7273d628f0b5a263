/*
 * Declares the closed set of navigation events, each a CoordinatorEvent; signals without data are
 * singleton objects, while events carrying a user, mode, id, tag or link are data classes compared
 * by value.
 */
package com.melrevia.navigation.viewmodel

import com.melrevia.account.repository.UserDetails
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import com.melrevia.updates.viewmodel.UpdateMode

/**
 * Being sealed lets a when over these subtypes be exhaustive without an else branch.
 */
sealed class NavigationCoordinatorEvent : CoordinatorEvent {
    object SplashScreenComplete : NavigationCoordinatorEvent()
    object SelectedSearch : NavigationCoordinatorEvent()
    object DismissedSearch : NavigationCoordinatorEvent()
    data class SessionSignedIn(val userDetails: UserDetails) : NavigationCoordinatorEvent()
    data class LaunchingOnBoarding(val mode: OnBoardingMode) : NavigationCoordinatorEvent()
    data class LaunchingUpdate(val mode: UpdateMode) : NavigationCoordinatorEvent()
    data class SelectedNavigation(val id: Int) : NavigationCoordinatorEvent()
    data class PopOffBackStack(val tag: String) : NavigationCoordinatorEvent()
    data class LaunchingLink(val link: String) : NavigationCoordinatorEvent()
}
