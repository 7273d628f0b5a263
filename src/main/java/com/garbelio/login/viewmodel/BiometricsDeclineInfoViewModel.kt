/*
 * Backs the screen shown after biometrics are declined. It reports the screen view to analytics,
 * exposes the device's biometric capability and forwards toolbar state. Confirm simply pops the
 * back stack through the base class. Close instead replaces this modal with the biometrics
 * onboarding route, so the user lands back on onboarding.
 */
package com.garbelio.login.viewmodel

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.ui.biometrics.IBiometricsDeclineInfoScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BiometricsDeclineInfoViewModel @Inject constructor(
    private val deviceStatusModel: IDeviceStatusModel,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService
) : BaseModalViewModel(navigationRepository), IBiometricsDeclineInfoScreen {

    fun getBiometricCapability(): BiometricCapability = deviceStatusModel.getBiometricCapability()

    override fun onScreenShown() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent(screen = "Biometrics Declined Screen"))
    }

    override fun onConfirm() {
        popBackStack()
    }

    override fun onClose() {
        // `hasNavigatedBack` comes from `BaseModalViewModel`; setting it first turns any repeated
        // close into a no-op, so the onboarding route is not pushed twice.
        if (!hasNavigatedBack) {
            hasNavigatedBack = true
            // With no modal controller set, nothing is navigated, yet the flag stays true and
            // later closes still do nothing.
            navigationRepository.modalNavController?.let {
                it.popBackStack()
                // Popping before navigating swaps this modal for onboarding rather than stacking
                // onboarding on top of it.
                it.navigate("biometrics_onboarding_route")
            }
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
