/*
 * Drives the biometrics onboarding modal. Each exit path (decline, dismiss and enable) first
 * records through the status model that onboarding was displayed, then leaves the modal. Declining
 * replaces the modal with the decline info route and turns the current user's TouchID flag off.
 * Enabling pops the modal and then asks the flow handler for an authorise-mode biometric prompt.
 * `registerAuthenticator` passes the screen's authenticator to that same handler.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsValidationMode
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.ui.biometrics.IBiometricsOnboardingScreen
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BiometricsOnboardingViewModel @Inject constructor(
    private val deviceStatusModel: IDeviceStatusModel,
    private val statusModel: IApplicationStatusModel,
    private val biometricsFlowHandler: IBiometricsFlowHandler,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService
) : BaseModalViewModel(navigationRepository), IBiometricsOnboardingScreen {

    /**
     * Marks onboarding as shown and replaces this modal with the decline info
     * screen and sets the user's TouchID flag to false.
     */
    override fun onDeclineBiometrics() {
        statusModel.biometricsOnBoardingDisplayed(true)
        // The guard only covers navigation: the displayed flag and the TouchID update still run on
        // every call, even a repeated one.
        if (!hasNavigatedBack) {
            hasNavigatedBack = true
            navigationRepository.modalNavController?.let {
                it.popBackStack()
                it.navigate("biometrics_decline_info_route")
            }
        }
        // With no signed-in user, the TouchID flag is left unchanged.
        sessionRepository.getUser()?.let {
            sessionRepository.setUserTouchID(it.id, false)
        }
    }

    fun getBiometricCapability(): BiometricCapability = deviceStatusModel.getBiometricCapability()

    /**
     * Hands the authenticator to the same flow handler that `launchBiometricsAuthenticationFlow`
     * uses to present the prompt.
     */
    fun registerAuthenticator(biometrics: IBiometricsAuthenticator) {
        biometricsFlowHandler.setAuthenticator(biometrics)
    }

    override fun trackScreen(screen: String) {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent(screen = screen))
    }

    override fun onDismiss() {
        // Dismissing counts as displayed just like declining or enabling; `SignOutUseCase` sets
        // the flag back to false.
        statusModel.biometricsOnBoardingDisplayed(true)
        popBackStack()
    }

    override fun launchBiometricsAuthenticationFlow() {
        // The prompt runs in `viewModelScope`, so its coroutine is cancelled when this view model
        // is cleared.
        viewModelScope.launch {
            biometricsFlowHandler.presentBiometricAuthentication(
                BiometricsValidationMode.AUTHORISE_MODE,
                "",
                "Login & Security"
            )
        }
    }

    override fun onEnableBiometrics() {
        statusModel.biometricsOnBoardingDisplayed(true)
        popBackStack()
        // Onboarding is marked displayed and the modal is closed before the prompt is requested,
        // so the prompt does not appear over the onboarding modal.
        launchBiometricsAuthenticationFlow()
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
