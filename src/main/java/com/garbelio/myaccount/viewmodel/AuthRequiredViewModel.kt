/*
 * Drives the screen shown when authentication is required. It starts the biometric authentication
 * flow, records screen analytics, opens the help route, and forwards secure-screen and toolbar
 * state to their repositories. The flow runs through the handler in viewModelScope and is started
 * by a sign-in tap or automatically on the first screen entry of a session. The per-session flag
 * in the local configuration is cleared after that first launch, so later entries do not prompt
 * again.
 */
package com.garbelio.myaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.login.ui.IAuthenticationRequired
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AuthRequiredViewModel
@Inject
constructor(
    private val biometricsFlowHandler: IBiometricsFlowHandler,
    private val sessionInterceptor: SessionInterceptor,
    private val localConfiguration: ILocalConfiguration,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val analyticsService: AnalyticsService,
    private val navigationRepository: INavigationRepository,
): ViewModel(), IAuthenticationRequired {

    fun getSessionStatus() = sessionInterceptor.sessionStatus

    // Only passes the authenticator to the flow handler; the prompt itself is started by
    // launchBiometricsAuthenticationFlow.
    fun startBiometricAuthentication(biometrics: IBiometricsAuthenticator) {
        biometricsFlowHandler.setAuthenticator(biometrics)
    }

    override fun onHelpClicked() {
        // If no main controller is set, the safe call makes the tap do nothing.
        navigationRepository.mainNavigationController?.navigate("help_section_route")
    }

    override fun trackScreen(
        screen: String
    ) {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent(screen))
    }

    // Signing in goes through the same flow: the biometric prompt when it is in use, else the login screen.
    override fun onSignInClicked() = launchBiometricsAuthenticationFlow()

    override fun launchBiometricsAuthenticationFlow() {
        // Because the flow runs in viewModelScope, it is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            biometricsFlowHandler.launchAuthentication()
        }
    }

    override fun onScreenEntered() {
        if(localConfiguration.isFirstLaunchPerSession){
            launchBiometricsAuthenticationFlow()
            // launch returns without waiting, so the flag is cleared before authentication ends. A
            // re-entry in the meantime does not start a second flow.
            localConfiguration.isFirstLaunchPerSession = false
        }
    }

    override fun setSecureScreenState(value:Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
