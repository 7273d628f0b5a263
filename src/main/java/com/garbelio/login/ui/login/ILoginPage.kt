/*
 * Field edits arrive one at a time through onCredentialChanged, while submission passes all three
 * values together; getInvalidBiometricsMessage is the only member returning data to the page.
 */
package com.garbelio.login.ui.login

import com.garbelio.login.viewmodel.SignInViewModel.Credential

/**
 * The sign-in page's events go to the host through this interface.
 */
interface ILoginPage {
    fun onForgotPassword()
    fun onCredentialChanged(credential: Credential, value: String)
    fun onSubmitCredentials(identification: String, password: String, postcode: String)
    fun getInvalidBiometricsMessage(): String
    fun trackSignInTab()
    fun navigateToDobRoute()
    fun onSignInSuccess()
    fun onForgotAccountNumber()
    fun onScreenStopped()
}
