/*
 * Combines toolbar and secure-screen dispatching with the screen's actions; onScreenEntered and
 * launchBiometricsAuthenticationFlow default to empty bodies.
 */
package com.garbelio.login.ui

import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface IAuthenticationRequired :
    IToolbarDispatcher,
    ISecureScreenDispatcher {
    fun onSignInClicked()
    fun onHelpClicked()
    fun trackScreen(screen: String)
    fun onScreenEntered() {}
    fun launchBiometricsAuthenticationFlow() {}
}
