/*
 * View model for a screen where the user picks one of several accounts to sign in with.
 * selectAccount sets Loading, runs the sign-in use case in viewModelScope, stores the result in
 * signInStatus and maps it to a SignInViewState. On Complete it calls handleBackNavigation, which
 * pops the login route once, follows the status's redirect path if it is valid, then may open
 * biometric onboarding. Both methods share signInStatus, so a redirect only happens after a
 * Complete status has been stored.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInMultiAccountViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val multiAccountSignInUseCase: SignInWithMultiAccountUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val applicationStatusModel: IApplicationStatusModel,
    private val analyticsService: AnalyticsService
) : BaseModalViewModel(navigationRepository), ISignInMultiAccountScreen {

    /**
     * Last result of selectAccount. It is null until a sign-in finishes, and in that case
     * handleBackNavigation skips the redirect.
     */
    private var signInStatus: SignInStatus? = null

    private val mutableViewState = MutableStateFlow<SignInViewState>(SignInViewState.Empty)
    val viewState = mutableViewState.asStateFlow()

    /**
     * Each call makes a separate flow seeded with the repository's accountOptions as they are at
     * that moment.
     */
    fun createAccountOptionsFlow(): MutableStateFlow<List<AccountOption>> =
        MutableStateFlow(sessionRepository.accountOptions)
    fun handleBackNavigation() {
        // The hasNavigatedBack flag makes this pop happen at most once. Passing true as the second
        // argument also removes the login route itself, not just the screens above it.
        if (!hasNavigatedBack) {
            hasNavigatedBack = true
            navigationRepository.modalNavController?.popBackStack(
                "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
                true
            )
        }
        // The var is copied into a local val so the smart cast to Complete works.
        when (val status = signInStatus) {
            is SignInStatus.Complete -> {
                val redirectPath = status.redirectPath

                logDebug(logTag(),"RedirectPath =  ${redirectPath}")
                // Only a valid path is navigated to. The requesting path is then cleared so a
                // later sign-in does not reuse it.
                if (redirectPath.isValidRedirectPath()) {
                    navigationRepository.modalNavController?.navigate(buildModalUrl(redirectPath))
                    //Clearing the requesting Path
                    sessionRepository.setRequestingPath("")
                }
            }

            else -> {}
        }
        // Runs whatever the status is, including null.
        navigateToBiometricOnboarding()
    }
    private fun navigateToBiometricOnboarding() {
        if (applicationStatusModel.shouldShowBiometricPrompt()) {
            navigationRepository.modalNavController?.navigate("biometrics_onboarding_route")
        }
    }
    override fun selectAccount(accountOption: AccountOption) {
        // Loading is set synchronously, before the coroutine starts the sign-in.
        mutableViewState.value = SignInViewState.Loading
        viewModelScope.launch {
            signInStatus = multiAccountSignInUseCase.signInWithAccount(accountOption)

            // Tagged with the coroutine scope as receiver
            logDebug(logTag(), "signInWithProfile status " + signInStatus)
            // PasswordUpdate, DOBRequired and MultipleAccounts need further input and become
            // SignInStatusChanged. Complete becomes Success and then triggers navigation. Any
            // other status becomes Error.
            signInStatus?.let { status ->
                when (status) {
                    is SignInStatus.PasswordUpdate,
                    is SignInStatus.DOBRequired,
                    is SignInStatus.MultipleAccounts -> mutableViewState.value = SignInViewState.SignInStatusChanged(status)
                    is SignInStatus.Complete -> {
                        mutableViewState.value = SignInViewState.Success(status)
                        // Success is emitted before navigating away, so observers see it first.
                        handleBackNavigation()
                        }

                    else -> {
                        mutableViewState.value = SignInViewState.Error(status)
                    }
                }
            }
        }
    }

    override fun onScreenShown() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Sign In Multi Acc Screen"))
    }

    /**
     * Pops directly, without the hasNavigatedBack guard, redirect or onboarding logic.
     */
    override fun onBack() = popBackStack()

    override fun setToolbarState(value: ToolbarState) = toolbarRepository.setToolbarState(value)
}
