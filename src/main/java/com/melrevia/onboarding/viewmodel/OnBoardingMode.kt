/*
 * Lists the modes that choose which onboarding cards are shown.
 */
package com.melrevia.onboarding.viewmodel

enum class OnBoardingMode {
    NONE,
    MINIMAL_MODE,
    WELCOME_MODE,
    UPDATE_MODE
}
