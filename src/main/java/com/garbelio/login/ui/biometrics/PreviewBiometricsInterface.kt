/*
 * Every member, including the toolbar and secure-screen setters from the interface's parents,
 * returns at once, so previews show a static layout and taps do nothing.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.toolbar.ToolbarState

/**
 * This no-op implementation lets the biometrics onboarding previews render without a view model.
 */
class PreviewBiometricsInterface : IBiometricsOnboardingScreen {
    override fun onDeclineBiometrics() {}
    override fun onEnableBiometrics() {}
    override fun onDismiss() {}
    override fun trackScreen(screen: String) {}
    override fun launchBiometricsAuthenticationFlow() {}
    override fun setToolbarState(value: ToolbarState) {}
    override fun setSecureScreenState(value: Boolean) {}
}
