/*
 * Drives the date-of-birth sign-in step. setDateOfBirth formats the chosen date, passes it to the
 * sign-in use case on viewModelScope, and maps the returned status into the state flow the screen
 * observes. A complete sign-in closes the login route once, then may open a valid redirect path
 * and the biometrics onboarding. A multiple-accounts status opens the account picker. Editing a
 * date field resets the state to Empty, which clears any earlier error.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.melrevia.utils.datetime.DateUtils
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.usecase.SignInWithDOBUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInDOBViewModel @Inject constructor(
    private val dobSignInUseCase: SignInWithDOBUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val applicationStatusModel: IApplicationStatusModel,
    private val sessionRepository: SessionRepository
) : BaseModalViewModel(navigationRepository), ISignInDOBScreen {

    companion object

    /**
     * Only this class writes the mutable flow; observers get the read-only state view.
     */
    private val viewState = MutableStateFlow<SignInViewState>(SignInViewState.Empty)
    val state: StateFlow<SignInViewState> = viewState.asStateFlow()

    /**
     * Rebuilt on every read: a blank placeholder, then "01" through "31", giving 32 entries.
     */
    override val dayOptions: List<String>
        get() = listOf("") + (1..31).map { it.toString().padStart(2, '0') }

    override val yearOptions: List<String>
        get() {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // A blank entry, then the current year counting down 120 years; for a current year Y
            // this gives Y, Y-1 … Y-120, which is 121 years plus the blank.
            return listOf("") + (currentYear downTo currentYear - 120).map { it.toString() }
        }

    override fun onScreenShown() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Sign In DOB Screen"))
    }

    override fun onBack() {
        popBackStack()
    }

    override fun onDateFieldChanged() {
        viewState.value = SignInViewState.Empty
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun setDateOfBirth(dob: Calendar?) {
        // Loading is set before the coroutine starts, so the screen sees it at once.
        viewState.value = SignInViewState.Loading
        viewModelScope.launch {
            try {
                // A null dob throws here, and the catch below turns that into a ValidationError.
                val dobString = DateUtils.serviceFormatter.format(dob!!.time)
                val signInStatus: SignInStatus = dobSignInUseCase.signIn(dobString = dobString)
                logDebug(logTag(), "signInWithDOB status $signInStatus")
                // PasswordUpdate and DOBRequired only publish the status; this method does no
                // navigation for them.
                when (signInStatus) {
                    is SignInStatus.PasswordUpdate,
                    is SignInStatus.DOBRequired -> {
                        viewState.value = SignInViewState.SignInStatusChanged(signInStatus)
                    }
                    is SignInStatus.MultipleAccounts -> {
                        viewState.value = SignInViewState.SignInStatusChanged(signInStatus)
                        navigateToMultiAccount()
                    }
                    is SignInStatus.Complete -> {
                        viewState.value = SignInViewState.Success(signInStatus)
                        handleSignInStatus(signInStatus)
                    }
                    else -> {
                        // Any other status is published as an error that carries that same status.
                        viewState.value = SignInViewState.Error(signInStatus)
                    }
                }
            } catch (e: Exception) {
                // Any exception, whether from formatting or from the use case, becomes a
                // ValidationError and loses the original cause.
                viewState.value = SignInViewState.Error(SignInStatus.ValidationError)
            }
        }
    }

    private fun handleSignInStatus(signInStatus: SignInStatus) {
       // The flag lets the login route be popped only once, even if a Complete status arrives
       // again.
       if (!hasNavigatedBack) {
            hasNavigatedBack = true
            // inclusive is true, so the login screen entry itself is removed, and saveState is
            // false, so its state is not kept.
            navigationRepository.modalNavController?.popBackStack(
                "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
                true,
                false
            )
        }

        if (signInStatus is SignInStatus.Complete) {
            val redirectPath = signInStatus.redirectPath
            logDebug(logTag(), "RedirectPath =  $redirectPath")
            // Only a path that passes the check is opened. The stored requesting path is then
            // reset so it is not used again.
            if (redirectPath.isValidRedirectPath()) {
                navigationRepository.modalNavController?.navigate(buildModalUrl(redirectPath))
                sessionRepository.setRequestingPath("")
            }
        }
        // This runs whether or not a redirect was opened, so the onboarding can be pushed on top
        // of the redirect.
        showBiometricsOnboardingIfNeeded()
    }
    private fun navigateToMultiAccount() {
        navigationRepository.modalNavController?.navigate(
            "sign_in_multi_acc_route"
        )
    }

    private fun showBiometricsOnboardingIfNeeded() {
        // Onboarding is shown only when the application status model asks for the biometric
        // prompt.
        if (applicationStatusModel.shouldShowBiometricPrompt()) {

            navigationRepository.modalNavController?.navigate(
                "biometrics_onboarding_route")
        }
    }

}
