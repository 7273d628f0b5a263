/*
 * Drives the sign-in screen: it trims and validates submitted credentials, publishes per-field
 * error resource ids, and, when the credentials are valid, runs the sign-in use case in
 * viewModelScope. The returned SignInStatus is mapped to a view state, a security prompt and modal
 * navigation. All screen state lives in MutableStateFlows exposed read-only, and signInStatus
 * keeps the last result so onSignInSuccess can read its redirect path. The init block reads
 * biometric_failed and redirect_url from the SavedStateHandle and stores any decoded redirect path
 * in the session repository. Each navigation goes through navigationRepository.modalNavController
 * and is skipped while that controller is null.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.login.R
import com.garbelio.login.ui.IAuthenticationRequired
import com.garbelio.login.ui.login.ILoginPage
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * This is a SignIn viewModel. This viewModel will be used to show and validate SignIn.
 */
@HiltViewModel
class SignInViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val signInUseCase: SignInWithCredentialsUseCase,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val applicationStatusModel: IApplicationStatusModel,
    private val biometricsFlowHandler: IBiometricsFlowHandler,
    private val analyticsService: AnalyticsService,
    private val sessionRepository: SessionRepository,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
) : ViewModel(), IAuthenticationRequired, ILoginPage {

    // viewState indicates the state of the SignIn screen and is controlled by this viewModel.
    private val viewState = MutableStateFlow<SignInViewState>(SignInViewState.Empty)
    val viewStateFlow = viewState.asStateFlow()

    /**
     * Holds which prompt the screen shows. It is set to InvalidBiometrics by init and to Message
     * on AccountNumberRequired, and cleared on Complete. validateCredentials also reads it to
     * choose the identification error text.
     */
    private val securityPromptModal = MutableStateFlow<SecurityPromptModal>(SecurityPromptModal.Empty)
    val securityPromptModalFlow = securityPromptModal.asStateFlow()

    // errors updates to indicate the UI validity of credentials in a real time.
    private val errors = MutableStateFlow<Map<Credential, Int>>(emptyMap())
    // credentialsState updates to hold values for rememberedCredentials.
    private val credentialsState = MutableStateFlow(sessionRepository.rememberedCredentials)
    /**
     * The pair's first value is the identification and its second is the postcode, as written by
     * onCredentialChanged. It starts from sessionRepository.rememberedCredentials, read once at
     * construction.
     */
    val rememberedCredentialsFlow: StateFlow<Pair<String, String>> = credentialsState.asStateFlow()

    val errorsFlow: StateFlow<Map<Credential, Int>> = errors.asStateFlow()

    /**
     * Last result from the use case. It is null until the first attempt finishes and is read by
     * onSignInSuccess.
     */
    private var signInStatus: SignInStatus? = null

    /**
     * Attempt to SignIn with credentials, by a given credentials model
     * calling signInUseCase to attempt SignIn,
     * and handles the relative SignIn status to update the viewState.
     *
     * @param credentials A credentials model to check.
     */
    private fun attemptSignIn(credentials: SignInCredentials) {
        // Loading is set synchronously before the coroutine starts, so the UI shows progress while
        // signIn suspends.
        viewState.value = SignInViewState.Loading
        viewModelScope.launch {
            signInStatus = signInUseCase.signIn(credentials)
            logDebug(logTag(), "attemptSignIn status $signInStatus")
            // Only a non-null status changes state; with a null status the view stays in Loading.
            signInStatus?.let {
                when (it) {
                    is SignInStatus.PasswordUpdate -> {
                        viewState.value = SignInViewState.SignInStatusChanged(it)
                        // A PasswordUpdate result opens the password URL modal through
                        // onForgotPassword, which also sends the forgotten-password event.
                        onForgotPassword()
                    }
                    is SignInStatus.DOBRequired -> {
                        viewState.value = SignInViewState.SignInStatusChanged(it)
                        navigateToDobRoute()
                    }
                    is SignInStatus.AccountNumberRequired -> {
                        // The prompt carries the status message and reason with the account-number
                        // text. The identification is then blanked and the postcode kept, so a
                        // later invalid identification is reported with the account-number error.
                        securityPromptModal.value = SecurityPromptModal.Message(it.message, it.reason, R.string.sign_in_account_number_prompt)
                        viewState.value = SignInViewState.Error(it)
                        credentialsState.value = "" to credentials.postcode
                    }
                    is SignInStatus.MultipleAccounts -> {
                        viewState.value = SignInViewState.SignInStatusChanged(it)
                        // Several matching accounts hand off to the multi-account route in the
                        // modal graph.
                        navigationRepository.modalNavController?.navigate("sign_in_multi_acc_route")
                    }
                    is SignInStatus.Complete -> {
                        // signInStatus was assigned above before this branch runs, which lets
                        // onSignInSuccess find the Complete result and its redirect path.
                        viewState.value = SignInViewState.Success(it)
                        securityPromptModal.value = SecurityPromptModal.Empty
                        onSignInSuccess()
                    }
                    else -> {
                        // Any status not matched above is shown as an error with that status.
                        viewState.value = SignInViewState.Error(it)
                    }
                }
            }
        }
    }

    /**
     * Validates a provided credentials and fills the errors field
     * with error resource ids to be shown in the UI.
     *
     * @param credentials A credentials model to check.
     */
    private fun validateCredentials(credentials: SignInCredentials) {
        // A fresh map is built on every call, so errors from an earlier submit never linger. For
        // example, a valid identification with a bad password and postcode gives exactly PASSWORD
        // and POSTCODE entries.
        errors.value = mutableMapOf<Credential, Int>().apply {
            if (!credentials.isIdentificationValid()) {
                put(
                    Credential.IDENTIFICATION, if (securityPromptModal.value is SecurityPromptModal.Message) R.string.sign_in_account_number_error
                    else R.string.sign_in_identification_error
                )
                // A failed identification also blanks the remembered identification while keeping
                // the postcode.
                credentialsState.value = "" to credentials.postcode
            }
            if (!credentials.isPasswordValid()) {
                put(Credential.PASSWORD, R.string.sign_in_password_error)
            }
            if (!credentials.isPostcodeValid()) {
                put(Credential.POSTCODE, R.string.sign_in_postcode_error)
            }
        }.toMap()
    }

    /**
     * Sends the forgotten password analytic event with predefined data.
     *
     */
    private fun sendForgottenPasswordEvent() {
        // Sends a fixed set of labels; this runs both from the UI and after a PasswordUpdate
        // status.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "Log In - Register Tab",
                "Real Estate",
                "forgotten password",
            )
        )
    }

    /**
     * Retrieves the forgottenAccountURL
     *
     */
    private fun getForgottenAccountURL(): String = configurationStatusModel.forgottenAccountNumberURL

    /**
     * Retrieves the passwordUrl
     *
     */
    private fun getPasswordUrl(): String = configurationStatusModel.passwordURL

    // interface override
    override fun onForgotPassword() {
        // The modal route wraps the configured password URL. Navigation happens first and the
        // analytics event after it.
        val modalRoute = buildSignInModalUrl(getPasswordUrl())
        logDebug("ModalRoute", modalRoute)
        navigationRepository.modalNavController?.navigate(modalRoute)
        sendForgottenPasswordEvent()
    }
    // interface override
    override fun onCredentialChanged(credential: Credential, value: String) {
        // Editing a field clears only that field's error. A new map is published only when an
        // error for that field existed.
        val updatedErrors = errorsFlow.value.toMutableMap()
        if (updatedErrors.containsKey(credential)) {
            updatedErrors.remove(credential)
            errors.value = updatedErrors.toMap()
        }
        when (credential) {
            // Identification and postcode are mirrored into credentialsState; the password is
            // never kept here.
            Credential.IDENTIFICATION -> credentialsState.value = value to credentialsState.value.second
            Credential.POSTCODE -> credentialsState.value = credentialsState.value.first to value
            Credential.PASSWORD -> {}
        }
    }
    // interface override
    override fun onHelpClicked() {}

    // interface override
    override fun onSubmitCredentials(identification: String, password: String, postcode: String) {
        // The sign-in event is sent on every submit, whether or not the credentials turn out
        // valid.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "Log In - Register Tab",
                "Real Estate",
                "sign in",
            ),
        )
        // Each field is trimmed before validation and sign-in, so " abc " is checked and sent as
        // "abc".
        val credentials = SignInCredentials(
            identification = identification.trim(),
            password = password.trim(),
            postcode = postcode.trim(),
        )
        // Valid credentials clear all errors and start the network attempt. Invalid ones only fill
        // the errors map, and no sign-in call is made.
        when (credentials.validCredentials) {
            true -> {
                errors.value = emptyMap()
                attemptSignIn(credentials)
            }
            else -> validateCredentials(credentials)
        }
    }

    // interface override
    override fun trackScreen(screen: String) {
        // The screen name goes in the second field and the other two are empty.
        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("", screen, ""))
    }

    // interface override
    override fun getInvalidBiometricsMessage(): String = configurationStatusModel.invalidatedBiometricsMessage

    // interface override
    override fun trackSignInTab() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent("Sign In Tab"),
        )
    }

    // interface override
    override fun navigateToDobRoute() {
        navigationRepository.modalNavController?.navigate("sign_in_dob_route")
    }

    // interface override
    override fun onSignInSuccess() {
        logDebug(logTag(), "SignInViewModel -> signInSuccess -> RedirectUrl")
        // Pops the login route inclusively, so the login screen leaves the modal stack before any
        // redirect is opened.
        navigationRepository.modalNavController?.popBackStack(
            "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
            true
        )
        // A redirect happens only when the last status is Complete and its path passes
        // isValidRedirectPath. After navigating, the stored requesting path is overwritten with an
        // empty string.
        if (signInStatus != null && signInStatus is SignInStatus.Complete) {
            val redirectPath = (signInStatus as SignInStatus.Complete).redirectPath
            logDebug(logTag(), "RedirectPath =  $redirectPath")
            if (redirectPath.isValidRedirectPath()) {
                navigationRepository.modalNavController?.navigate(buildModalUrl(redirectPath))
                sessionRepository.setRequestingPath("")
            }
        }
        // The biometric onboarding check runs whether or not a redirect was opened.
        onSignInClicked()
    }

    // interface override
    override fun onSignInClicked() {
        // Onboarding opens only when the application status model asks for the biometric prompt.
        if (applicationStatusModel.shouldShowBiometricPrompt()) {
            // Navigate to the Biometric Onboarding screen from here
            navigationRepository.modalNavController?.navigate("biometrics_onboarding_route")
        }
    }

    // interface override
    override fun onScreenEntered() {
        // Calls the IAuthenticationRequired implementation by naming that supertype explicitly.
        super<IAuthenticationRequired>.onScreenEntered()
    }

    override fun onForgotAccountNumber() {
        // Opens the configured forgotten-account-number URL in a modal; unlike onForgotPassword,
        // it sends no analytics event.
        val modalRoute = buildSignInModalUrl(getForgottenAccountURL())
        logDebug("ModalRoute", modalRoute)
        navigationRepository.modalNavController?.navigate(modalRoute)
    }
    // interface override
    override fun onScreenStopped() {
        // Resetting to Empty on stop keeps a finished Success or Error state from being shown
        // again when the screen returns.
        viewState.value = SignInViewState.Empty
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
    /**
     * Keys for the errors map and for onCredentialChanged.
     */
    enum class Credential {
        IDENTIFICATION, PASSWORD, POSTCODE
    }

    /**
     * Runs after the flow properties above are initialised. checkNotNull throws
     * IllegalStateException when biometric_failed is absent, and a true value opens the
     * invalid-biometrics prompt.
     */
    init {
        securityPromptModal.value = SecurityPromptModal.Empty
        errors.value = emptyMap()
        if (checkNotNull(savedStateHandle.get<Boolean>("biometric_failed"))) {
            securityPromptModal.value = SecurityPromptModal.InvalidBiometrics
        }

        // redirect_url must also be present, or checkNotNull throws.
        val redirectUrl = checkNotNull(savedStateHandle.get<String>("redirect_url"))
        // The placeholder value means no redirect was requested
        if (redirectUrl != "redirect_url") {
            // The value is URL-decoded as UTF-8, so "%2Faccount%2Fbills" becomes "/account/bills"
            // before it is stored as the requesting path.
            val paramValue = URLDecoder.decode(redirectUrl, StandardCharsets.UTF_8.toString())
            sessionRepository.setRequestingPath(paramValue)
        }
    }
}
