/*
 * Backs the account settings screen. It reports whether touch login is available, clears the
 * stored token to turn biometrics off, and runs sign-out in the view model's coroutine scope. A
 * successful sign-out and the biometrics choice both go out as coordinator events. A failed
 * sign-out shows a nudge whose retry button calls signOut again.
 */
package com.melrevia.myaccount.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.usecase.SignOutUseCase
import com.melrevia.authentication.domain.IAuthenticationStatusModel
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.injection.qualifier.AppPreferences

import javax.inject.Inject

import kotlinx.coroutines.launch

class AccountSettingsViewModel @Inject constructor(
    internal val coordinator: ICoordinator,
    internal val notification: NotificationCoordinator,
    @AppPreferences val appPreferences: SharedPreferences,
    private val authenticationStatusModel: IAuthenticationStatusModel,
    private val sessionRepository: SessionRepository,
    internal val signOutUseCase: SignOutUseCase
) : ViewModel() {
    private val analyticsTag = "AccountSettings"

    fun touchAvailable() = authenticationStatusModel.touchFeatureAvailable

    fun disableBiometrics() {
        // Turning biometrics off only clears the session token here; no coordinator event is sent.
        sessionRepository.clearToken()
    }

    fun signOut()  {
        viewModelScope.launch {
            // On true the coordinator gets SignedOut. On false the retry button's lambda calls
            // signOut, so each tap launches a new coroutine and a new attempt.
            if (signOutUseCase.execute())
                coordinator.onEvent(AccountSettingsCoordinatorEvents.SignedOut)
            else
                notification.notify(NotificationDetail.Nudge(R.string.error_generic_server_error,
                    NotificationDetail.ButtonConfig(R.string.retry, { signOut() }))
                )
        }
    }

    fun enableBiometrics() {
        coordinator.onEvent(AccountSettingsCoordinatorEvents.SelectedActiveBiometrics)
    }
}
