/*
 * Drives a sign-in and registration web page and turns the URLs it navigates to into app
 * navigation. At construction it reads the required "url" argument, makes it absolute against the
 * configured API URL if needed, and passes it to loadInitialUrl. The web view itself is only built
 * in attachContext, which also starts web tracking. Each internal URL goes through
 * handleInternalUrl, which tests it against configuration predicates in a fixed order and then
 * pops or pushes routes on the modal and main navigation controllers.
 */
package com.garbelio.login.viewmodel

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.login.usecase.CompleteRegistrationUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.createWebView
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Six dependencies are kept as fields for use here. The rest are only forwarded to the base class,
 * which also receives configRepository, analyticsService and sessionRepository.
 */
@HiltViewModel
class SignInWebViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val jsInterface: WebViewJSInterface,
    private val configRepository: IConfigurationRepository,
    savedStateHandle: SavedStateHandle,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor, // Pass to TVGBaseWebViewModel
    private val analyticsService: AnalyticsService,
    consentManager: IConsentManager, // Pass to TVGBaseWebViewModel
    bottomSheetRepository: IBottomSheetRepository, // Pass to TVGBaseWebViewModel
    applicationStatusModel: ApplicationStatusModel, // Pass to TVGBaseWebViewModel
    network: INetworkUtils, // Pass to TVGBaseWebViewModel
    biometricsFlowHandler: BiometricsFlowHandler, // Pass to TVGBaseWebViewModel
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase, // Pass to TVGBaseWebViewModel
    private val toolbarRepository: IToolbarRepository, // For toolbar actions
    navigationRepository: INavigationRepository, // Pass to TVGBaseWebViewModel
    private val completeRegistrationUseCase: CompleteRegistrationUseCase,
    downloadFileUseCase: IDownloadFileUseCase, // Pass to TVGBaseWebViewModel
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase, // Pass to TVGBaseWebViewModel
    getSorryPageContentUseCase: GetSorryPageContentUseCase // Pass to TVGBaseWebViewModel
) : TVGBaseWebViewModel(
    configRepository = configRepository,
    customWebTabHandler = customWebTabHandler,
    localConfiguration = localConfiguration,
    sessionInterceptor = sessionInterceptor,
    analyticsService = analyticsService,
    consentManager = consentManager,
    bottomSheetRepository = bottomSheetRepository,
    applicationStatusModel = applicationStatusModel,
    sessionRepository = sessionRepository,
    network = network,
    biometricsFlowHandler = biometricsFlowHandler,
    checkPathIsDepartmentUseCase = checkPathIsDepartmentUseCase,
    navigationRepository = navigationRepository,
    downloadFileUseCase = downloadFileUseCase,
    getHelpContentFromIdUseCase = getHelpContentFromIdUseCase,
    getSorryPageContentUseCase = getSorryPageContentUseCase
), TVGWebViewInterface, IToolbarDispatcher {

    init {
        // Handle url parameter from navigation argument
        val rawUrl: String = savedStateHandle["url"] ?: error("Required value was null.")
        
        // If the URL is already a valid URL, use it directly
        // Otherwise, assume it's a relative path and prepend the API URL
        val initialUrl = if (URLUtil.isValidUrl(rawUrl)) {
            rawUrl
        } else {
            // For relative paths, prepend the API URL
            "${localConfiguration.apiUrl}$rawUrl"
        }
        
        loadInitialUrl(initialUrl)
        // Runs after loadInitialUrl, so the title is reset to empty once the load request has been
        // made.
        getTitleData().value = "" // Start with an empty title
    }

    override fun attachContext(context: Context) {
        // This is the only place a web view is created. The two trailing arguments pass this view
        // model under its interfaces, and tracking starts only after the view is set.
        setWebView(createWebView(jsInterface, context, this, this))
        initializeWebTracking()
    }

    // Always returns false for every URL, whatever its value.
    override fun navigateToSignIn(url: String): Boolean = false

    private fun isHelpUrl(url: String): Boolean {
        // A case-sensitive substring test, so "help" anywhere in the path, query or host counts,
        // for example "/login/helpdesk".
        return url.contains("help")
    }

    private fun redirectToLogin() {
        logDebug(this.logTag(), "redirectToLogin")
        // Pop back to the login screen in both controllers, then open it again in the modal controller
        getModalNavController()?.popBackStack("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}", inclusive = true)
        getMainNavigationController()?.popBackStack("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}", inclusive = true)
        getModalNavController()?.navigate("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}")
    }

    private fun registrationComplete(redirectUrl: String) {
        logDebug(this.logTag(), "registrationComplete redirectUrl: " + redirectUrl)
        viewModelScope.launch {
            // The sign-in result is only logged. The login route is popped and any redirect is
            // opened whether or not the call succeeded. Here redirectUrl is the registration URL
            // that matched in handleInternalUrl.
            var signedIn = completeRegistrationUseCase.completeRegistration(redirectUrl)
            logDebug(this.logTag(), "registrationComplete signedIn " + signedIn)
            getModalNavController()?.popBackStack("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}", inclusive = true)
            if (redirectUrl.isNotEmpty()) {
                getModalNavController()?.navigate(buildSignInModalUrl(redirectUrl))
            }
            return@launch
        }
    }

    private fun signInComplete(redirectUrl: String) {
        logDebug(this.logTag(), "signInComplete redirectUrl: " + redirectUrl)
        // When there is no user, an empty string is sent as the id.
        analyticsService.sendAnalyticsEvent(LoginAnalyticsEvent("web_form", sessionRepository.getUser()?.id ?: ""))
        // The checks run in order: home, then basket, then any non-account URL, which reopens the
        // target as a modal after the login route is cleared from both stacks. For example, a
        // basket path pops the sign-in modal and calls navigateToBasket, while an account URL only
        // pops the modal.
        if (configRepository.configurationModel.isHomePath(redirectUrl)) {
            getModalNavController()?.popBackStack()
            navigateHome()
        } else if (configRepository.configurationModel.isBasketUrlPath(redirectUrl)) {
            getModalNavController()?.popBackStack()
            navigateToBasket()
        } else if (!configRepository.configurationModel.isMyAccountUrl(redirectUrl)) {
            getModalNavController()?.popBackStack("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}", inclusive = true)
            getMainNavigationController()?.popBackStack("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}", inclusive = true)
            getModalNavController()?.navigate(buildModalUrl(redirectUrl))
        } else {
            getModalNavController()?.popBackStack() // Just go back from the sign-in screen
        }
    }

    override fun handleInternalUrl(url: String): Boolean {
        // Registration success is tested first, so a URL that matches both it and a later
        // predicate is always treated as completed registration.
        if (configRepository.configurationModel.isSuccessfulRegistrationPath(url)) {
            registrationComplete(url);
        } else {
            if (configRepository.configurationModel.isTransactionUrl(url)) {
                // Transaction URLs return the result of handleTransactionUrl, which is true as
                // overridden below.
                return handleTransactionUrl(url);
            } else if (configRepository.configurationModel.isWebUrlLoginRedirectPath(url)) {
                redirectToLogin()
            } else if (configRepository.configurationModel.isLoginPath(url)) {
                if (isHelpUrl(url)) {
                    // A help page on a login path opens as its own modal, using only its path and
                    // parameters, and the method then returns true.
                    getModalNavController()?.navigate(buildModalUrl(url.pathAndParameters()))
                } else {
                    if (configRepository.configurationModel.isLoginPath(url)) {
                        // Login paths without "help" return false here.
                        return false;
                    }
                    return super.handleInternalUrl(url)
                }
            } else {
                // Any URL that matches none of the earlier predicates counts as a finished sign-in
                // and is routed by signInComplete.
                signInComplete(url)
            }
        }
        return true;
    }

    override fun handleTransactionUrl(url: String): Boolean {
        // Close current sign-in modal first, then navigate
        getModalNavController()?.popBackStack()
        getModalNavController()?.navigate(buildModalUrl(url.pathAndParameters()))
        return true
    }

    override fun setToolbarState(value: ToolbarState) {
        // Toolbar changes asked for by the page are forwarded to the shared repository.
        toolbarRepository.setToolbarState(value)
    }

    fun isCancelPath(): Boolean {
        // Checks the URL held in the base class as initUrl, not the last URL visited.
        return configRepository.configurationModel.isCancelAction(initUrl)
    }

    fun isRegistrationRoute(): Boolean {
        // Like isCancelPath, this depends only on initUrl, so its answer does not change as the
        // page navigates.
        return configRepository.configurationModel.isRegistrationPath(initUrl)
    }
}
