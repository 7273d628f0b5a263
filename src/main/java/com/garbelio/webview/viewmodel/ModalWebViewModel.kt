/*
 * Hosts a WebView shown as a modal. It reads the "url" saved-state entry, prefixes relative paths
 * with the API base URL, loads the result and clears the title. attachContext must run before the
 * page can be shown, because it builds the WebView and starts web tracking. initScaffoldState must
 * be called before openPrivacyPreferences can show its snackbar. Login redirects, back navigation
 * and toolbar changes are passed on to the session, navigation and toolbar repositories.
 */
package com.garbelio.webview.viewmodel

import android.content.Context
import android.webkit.URLUtil

import androidx.compose.material.ScaffoldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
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
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.createWebView

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for displaying a WebView in a modal context.
 *
 * @param savedStateHandle Handles the saved instance state for the ViewModel.
 */
@HiltViewModel
class ModalWebViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    configRepository: IConfigurationRepository,
    savedStateHandle: SavedStateHandle,
    customWebTabHandler: IExternalWebContentHandler,
    private val localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    private val analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    private val sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase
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

    private var url = ""
    // Lateinit, so any read of scaffoldState or this flow before initScaffoldState throws
    // UninitializedPropertyAccessException.
    private lateinit var scaffoldStateFlow: MutableStateFlow<ScaffoldState>
    lateinit var scaffoldState: StateFlow<ScaffoldState>
    // Text of the snackbar shown when the consent dialog cannot be opened; it stays empty unless
    // the screen sets it first.
    var snackbarMessage: String = ""

    init {

        // The value is used without URL decoding, so an encoded absolute URL fails the validity
        // check and is treated as relative.
        url = savedStateHandle.get<String>("url").toString()

        // Relative URLs are resolved against the API base URL
        val initialUrl = if (!URLUtil.isValidUrl(url)) {
            "${localConfiguration.apiUrl}$url"
        } else {
            // For example, a url of "account/settings" becomes the apiUrl text followed directly
            // by "account/settings", so apiUrl must supply any separating slash.
            url
        }

        // Load the initial URL
        loadInitialUrl(link = initialUrl)
        // postValue queues an empty title for the main thread, so the modal opens without a title.
        getTitleData().postValue("")

    }

    /**
     * Adds the webview to the view hierarchy.
     *
     * @param context The context in which the WebView will be created.
     */
    override fun attachContext(context: Context) {
        // Create the WebView
        setWebView(createWebView(
            jsInterface = jsInterface,
            context = context,
            viewModel = this,
            webViewInterface = this
        ))
        // Initialize the web tracking
        initializeWebTracking()
    }

    fun initScaffoldState(state: ScaffoldState) {
        // Each call replaces the flow, so collectors of an earlier scaffoldState keep the old
        // instance.
        scaffoldStateFlow = MutableStateFlow(state)
        scaffoldState = scaffoldStateFlow.asStateFlow()
    }

    override fun openPrivacyPreferences() {
        // When execute returns false, a snackbar with snackbarMessage is shown instead of the
        // privacy options.
        if (!requestConsentUseCase.execute(showPrivacyOptions = true)) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in viewModelScope
            // and is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                scaffoldState.value.snackbarHostState.showSnackbar(message = snackbarMessage)
            }
        }
        // The consent event is sent whether or not the privacy options opened.
        analyticsService.sendConsentEvent(label = "UpdateConsentRequested")
    }

    override fun processLoginRedirect(redirect: String): Boolean {
        // Flags the next launch as first-of-session before the session is marked timed out with
        // the redirect target.
        localConfiguration.isFirstLaunchPerSession = true
        sessionRepository.timedOut(request = redirect)
        // If no modal NavController is set, nothing is popped, but the redirect is still reported
        // as handled.
        navigationRepository.modalNavController?.popBackStack()
        // Always true, so the caller treats every login redirect as consumed by this modal.
        return true
    }

    // Skipped once the user has navigated back
    override fun reload(force: Boolean) {
        // hasNavigatedBack comes from the base class, so after a back navigation both forced and
        // normal reloads are ignored.
        if (!hasNavigatedBack) {
            super.reload(force)
        }
    }

    override fun popBackStack() {
        // Back navigation goes through the navigation repository's modal stack, not the WebView
        // history.
        navigationRepository.modalNavigateBack()
    }

    override fun setToolbarState(value: ToolbarState) {
        // Passes toolbar state from the web content straight to the shared toolbar repository.
        toolbarRepository.setToolbarState(value = value)
    }
}
