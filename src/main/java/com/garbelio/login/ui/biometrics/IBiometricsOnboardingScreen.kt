/*
 * Adds the onboarding's actions to toolbar and secure-screen control from the two dispatcher
 * interfaces, so one implementer drives both screen content and chrome.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.toolbar.IToolbarDispatcher

/**
 * Screen events of the biometrics onboarding go to the host through this interface.
 */
interface IBiometricsOnboardingScreen : IToolbarDispatcher, ISecureScreenDispatcher {
    fun onDeclineBiometrics()
    fun onEnableBiometrics()
    fun onDismiss()
    fun trackScreen(screen: String)
    fun launchBiometricsAuthenticationFlow()
}
