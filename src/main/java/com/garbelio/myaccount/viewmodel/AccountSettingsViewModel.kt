/*
 * Backs the account settings screen. It keeps the biometric opt-in and the sign-out dialog's
 * string resource ids as state flows, signs the user out, sends a screen analytics event and
 * forwards toolbar state. Turning biometrics on runs an authentication in viewModelScope and keeps
 * the opt-in only on success. Turning it off writes false to the session at once. Every opt-in
 * change rebuilds the dialog ids, because buildSignOutMessageIds depends on the session's Touch ID
 * check.
 */
package com.garbelio.myaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsAttemptResult
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.BiometricsValidationMode
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.R
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
@HiltViewModel
class AccountSettingsViewModel
@Inject
constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val signOutUseCase: SignOutUseCase,
    private val biometricsFlowHandler: BiometricsFlowHandler,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel(), IToolbarDispatcher {

    // Starts false until enableBiometrics copies the stored value from the session or
    // toggleBiometrics sets it.
    private val biometricsOptedIn = MutableStateFlow(false)
    private var showSignOutDialogAction:() -> Unit = {}
    // Holds the title, message and confirm-label resource ids in that order. It is computed at
    // construction and again on each opt-in change.
    private val signOutMessageIds: MutableStateFlow<Triple<Int, Int, Int>> = MutableStateFlow(buildSignOutMessageIds())

    // Returns the mutable flow itself, so the screen observes every later opt-in change.
    fun getBiometricsOptedIn() = biometricsOptedIn

    private fun refreshBiometricsOptedIn() {
        biometricsOptedIn.value = sessionRepository.biometricsOptedIn
    }

    // Picks the Touch ID variant of the sign-out texts when that message has to be shown
    private fun buildSignOutMessageIds(): Triple<Int, Int, Int> {
        return if (sessionRepository.checkShowTouchIDSignOutMessage()){
            Triple(
                R.string.sign_out_biometrics_dialog_title, R.string.sign_out_biometrics_dialog_message, R.string.sign_out_biometrics_dialog_confirm
            )
        } else {
            Triple(
                R.string.sign_out_dialog_title, R.string.sign_out_dialog_message, R.string.sign_out_dialog_confirm
            )
        }
    }

    private fun updateBiometricsOptIn(state: Boolean) {
        biometricsOptedIn.value = state
        signOutMessageIds.value = buildSignOutMessageIds()
    }

    fun getNavHostController(): NavHostController? {
        return navigationRepository.mainNavigationController
    }

    fun getSignOutMessageIds() = signOutMessageIds

    fun trackLoginSecurityScreen() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                "Login & Security", "", null)
        )
    }

    // Hands the authenticator to the flow handler before reloading the stored opt-in, so the
    // switch starts from the session's value.
    fun enableBiometrics(biometrics: IBiometricsAuthenticator) {
        biometricsFlowHandler.setAuthenticator(biometrics)
        refreshBiometricsOptedIn()
    }

    fun setSignOutDialogAction(action: () -> Unit) {
        showSignOutDialogAction = action
    }

    // The coroutine is cancelled if the ViewModel is cleared first. When execute returns false
    // nothing else happens. On true, the success handling runs before the activity restart.
    fun signOutUser() {
        logDebug(logTag(), "signOutUser")
        viewModelScope.launch {
            val result = signOutUseCase.execute()
            if (result) {
                signOutUseCase.handleSuccessfulSignOut()
                navigationRepository.restartActivity()
            }
        }
    }

    fun toggleBiometrics(state: Boolean) {
        if (state) {
            viewModelScope.launch {
                // Runs in the coroutine, so the opt-in is marked true only after
                // validateBiometrics returns, and only when it succeeds.
                val result = biometricsFlowHandler.biometrics.authenticate(BiometricsValidationMode.AUTHORISE_MODE, "", "")
                if (result is BiometricsAttemptResult.SUCCESS) {
                    // This branch updates only the flow and the dialog ids; it does not write the
                    // session's stored opt-in.
                    updateBiometricsOptIn(true)
                } else {
                    // Reverts to the stored value. For example, if the stored value is false and
                    // the user flips the switch on but cancels the prompt, the flow goes back to
                    // false.
                    updateBiometricsOptIn(sessionRepository.biometricsOptedIn)
                }
            }
        }
        else {
            // Turning biometrics off needs no authentication and is stored in the session
            // synchronously, before the flow update.
            sessionRepository.biometricsOptedIn = false
            biometricsOptedIn.value = false
            updateBiometricsOptIn(false)
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
