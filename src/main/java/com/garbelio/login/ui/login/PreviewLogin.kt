/*
 * Each action returns at once and nothing is recorded, so preview taps change nothing.
 */
package com.garbelio.login.ui.login

import com.garbelio.login.viewmodel.SignInViewModel.Credential

/**
 * This no-op implementation lets the sign-in previews render without a view model.
 */
class PreviewLogin : ILoginPage {
    override fun onForgotPassword() {}
    override fun onCredentialChanged(credential: Credential, value: String) {}
    override fun onSubmitCredentials(identification: String, password: String, postcode: String) {}
    /**
     * An empty string, so previews show no invalid-biometrics text wherever the page displays this
     * message.
     */
    override fun getInvalidBiometricsMessage(): String = ""
    override fun trackSignInTab() {}
    override fun navigateToDobRoute() {}
    override fun onSignInSuccess() {}
    override fun onForgotAccountNumber() {}
    override fun onScreenStopped() {}
}
