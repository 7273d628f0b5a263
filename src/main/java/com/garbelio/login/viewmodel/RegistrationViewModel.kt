/*
 * Backs the registration page by turning its user actions into navigation and analytics calls.
 * Both modal openings go through the shared modal nav controller, and the register route is built
 * from the configured register URL. If no modal controller is set, the safe call skips navigation.
 * The view model keeps no state of its own between calls.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.login.ui.registration.IRegistrationPage
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val navigationRepository: INavigationRepository,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val analyticsService: AnalyticsService,
) : ViewModel(), IRegistrationPage {

    override fun openFindMoreModal() {
        navigationRepository.modalNavController?.navigate("find_more_modal_route")
    }

    override fun trackRegisterTab() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Register Tab"))
    }

    override fun openRegisterModal() {
        // The register URL is read from the configuration model on every call rather than cached
        // here.
        val urlString = buildSignInModalUrl(configurationStatusModel.registerURL)
        logDebug("ModalRoute", urlString)
        navigationRepository.modalNavController?.navigate(
            urlString
        )
    }
}
