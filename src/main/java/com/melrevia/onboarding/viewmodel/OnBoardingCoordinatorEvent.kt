/*
 * Defines the single event that reports onboarding as complete.
 */
package com.melrevia.onboarding.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class OnBoardingCoordinatorEvent : CoordinatorEvent {
    object Complete : OnBoardingCoordinatorEvent()
}
