/*
 * Runs the credential sign-in screen: it trims and validates the three fields, publishes per-field
 * error string ids, and for valid input runs the sign-in use case in viewModelScope while toggling
 * loading. Each outcome goes to one of three places: a notification (nudge or dialog), a security
 * prompt when an account number is needed, or the coordinator as a status change. Whether the
 * security prompt is set changes which identification error is shown. Its reason decides which
 * analytics event forgotAccountNumber sends.
 */
package com.melrevia.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.account.events.AccountEvent
import com.melrevia.account.events.sendAccountEvent
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.usecase.SignInWithCredentialsUseCase
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.ServiceException
import com.garbelio.events.IEventSender
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.launch

@OpenClassOnDebug
class SignInCredentialsViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val notification: INotificationCoordinator,
    private val eventSender: IEventSender,
    private val sessionRepository: SessionRepository,
    private val signInUseCase: SignInWithCredentialsUseCase,
) : ViewModel() {
    val analyticsTag = "Log In - Sign In Tab"

    /**
     * Null until an AccountNumberRequired outcome arrives and then kept. Its presence switches the
     * identification error text, and its reason picks the forgot-account event.
     */
    private val _securityPrompt = MutableLiveData<SecurityPromptModal?>()
    val securityPrompt: LiveData<SecurityPromptModal?> = _securityPrompt

    /**
     * Maps each invalid field to a string resource id; an empty map means no field shows an error.
     */
    private val _inputValidationError = MutableLiveData<Map<Credential, Int>>()
    val inputValidationError: LiveData<Map<Credential, Int>> = _inputValidationError

    val loading = MutableLiveData<Boolean>()

    enum class Credential {
        IDENTIFICATION,
        PASSWORD,
        POSTCODE
    }

    /**
     * Builds a new LiveData on each call, so each observer gets the remembered pair once and sees
     * no later change from this view model.
     */
    fun getRememberMe(): LiveData<Pair<String, String>> {
        return MutableLiveData<Pair<String, String>>().apply {
            postValue(sessionRepository.getRememberedCredentials())
        }
    }

    fun forgottenPassword() {
        CrashReporting.setString(
            "password_forgotten",
            "true"
        )
        coordinator.onEvent(SignInCredentialsCoordinatorEvent.SelectedForgotPassword)
    }

    fun forgotAccountNumber() {
        // With no prompt shown, or a reason other than the two listed, no event is sent, but
        // navigation below still happens.
        _securityPrompt.value?.reason?.let { reason ->
            when (reason) {
                SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE ->
                    eventSender.sendAccountEvent(AccountEvent.OUT_OF_ZONE_FORGOT_ACCOUNT_NUMBER)
                SignInStatus.AccountNumberRequired.Reason.BLACKLISTED ->
                    eventSender.sendAccountEvent(AccountEvent.BLACKLISTED_FORGOT_ACCOUNT_NUMBER)
                else -> {
                    // Not required
                }
            }
        }
        coordinator.onEvent(SignInCredentialsCoordinatorEvent.SelectedForgotAccountNumber)
    }

    private fun attemptSignIn(credentials: SignInCredentials) {
        // Set before the coroutine starts and cleared before the outcome is handled, so every
        // branch, including a retry, ends with loading false.
        loading.value = true
        viewModelScope.launch {
            val outcome = signInUseCase.execute(credentials)

            loading.value = false
            when (outcome) {
                is SignInStatus.UnknownIssue -> notification.notify(
                    NotificationDetail.Nudge(
                        labelId = R.string.error_generic_server_error
                    )
                )
                is SignInStatus.Error -> when (outcome.error) {
                    is ConnectException -> notification.notify(
                        NotificationDetail.Nudge(
                            labelId = R.string.error_network_error
                        )
                    )
                    is ServiceException -> notification.notify(
                        NotificationDetail.Dialog(
                            title = outcome.error.response.errorTitle,
                            message = outcome.error.response.errorMessage,
                            positiveConfig = NotificationDetail.ButtonConfig(R.string.ok),
                        )
                    )
                    else -> notification.notify(
                        NotificationDetail.Nudge(
                            labelId = R.string.error_generic_server_error,
                            button = NotificationDetail.ButtonConfig(R.string.retry) {
                                // Retry reruns the whole flow with the same trimmed credentials,
                                // so loading is set again.
                                attemptSignIn(credentials)
                            }
                        )
                    )
                }
                is SignInStatus.AccountNumberRequired -> {
                    // The prompt stays set for later submissions, so a blank identification then
                    // shows the account-specific message instead of the email one.
                    _securityPrompt.value = SecurityPromptModal(
                        message = outcome.message,
                        reason = outcome.reason,
                        inputPrompt = R.string.sign_in_account_hint
                    )
                }
                is SignInStatus.DeviceVerificationRequired -> notification.notify(
                    NotificationDetail.Dialog(
                        title = outcome.title,
                        message = outcome.message,
                        positiveConfig = NotificationDetail.ButtonConfig(R.string.ok),
                    )
                )
                else -> {
                    // Any status not handled above is passed to the coordinator to decide the next
                    // screen.
                    coordinator.onEvent(SignInCredentialsCoordinatorEvent.SignInStatusChanged(outcome))
                }
            }
        }
    }

    /**
     * Called by the UI to attempt to sign in with the provided credentials
     */
    fun signInWithCredentials(
        identification: String,
        password: String,
        postcode: String,
    ) {
        val credentials =
            SignInCredentials(
                identification.trim(),
                password.trim(),
                postcode.trim(),
            )
        if (credentials.validCredentials) {
            // Clears errors from an earlier attempt before signing in.
            _inputValidationError.postValue(mapOf())
            attemptSignIn(credentials)
        } else {
            displayValidations(credentials)
        }
    }

    /**
     * Displays what credential entries are invalid
     */
    private fun displayValidations(credentials: SignInCredentials) {
        val invalidMap = mutableMapOf<Credential, Int>()

        if (!credentials.isIdentificationValid) {
            // Example: a blank identification after a security prompt gives
            // sign_in_just_account_required; without a prompt it gives sign_in_email_required.
            invalidMap[Credential.IDENTIFICATION] =
                if (_securityPrompt.value != null)
                    R.string.sign_in_just_account_required
                else
                    R.string.sign_in_email_required
        }

        if (!credentials.isPasswordValid) invalidMap[Credential.PASSWORD] =
            R.string.sign_in_password_required

        if (!credentials.isPostcodeValid) invalidMap[Credential.POSTCODE] =
            R.string.sign_in_postcode_required

        // Sets the value directly rather than posting, so observers get a read-only copy holding
        // only the fields that failed in this call.
        _inputValidationError.value = invalidMap.toMap()
    }

    init {
        // Starts with no prompt and no errors; postValue delivers these on the main thread after
        // construction.
        _securityPrompt.postValue(null)
        _inputValidationError.postValue(mapOf())
    }
}
