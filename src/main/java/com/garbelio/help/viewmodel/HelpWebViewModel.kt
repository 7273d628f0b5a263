/*
 * Drives the help web screen: on creation it reads a required "help_web_link" argument from saved
 * state, strips enclosing braces and loads it against the configured API URL through the shared
 * base web view model. Once a Context is attached it builds the web view, passing itself twice as
 * the callback target. It closes the modal stack on help deep links, turns down sign-in and modal
 * URL handling, and relays toolbar updates to the toolbar repository.
 */
package com.garbelio.help.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.getDeepLinkHost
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
import com.garbelio.platform.extension.matches
import com.garbelio.platform.utils.IExternalWebContentHandler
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
 * Nearly every dependency is handed straight to the base class; only the toolbar repository,
 * navigation repository and JS interface are kept as fields here.
 */
@HiltViewModel
class HelpWebViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val jsInterface: WebViewJSInterface,
    configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase
) : TVGBaseWebViewModel(
    configRepository,
    customWebTabHandler,
    localConfiguration,
    sessionInterceptor,
    analyticsService,
    consentManager,
    bottomSheetRepository,
    applicationStatusModel,
    sessionRepository,
    network,
    biometricsFlowHandler,
    checkPathIsDepartmentUseCase,
    navigationRepository,
    downloadFileUseCase,
    getHelpContentFromIdUseCase,
    getSorryPageContentUseCase
),
    IToolbarDispatcher,
    TVGWebViewInterface {

    init {
        // An empty URL is loaded first, and the built help URL is loaded after it.
        loadInitialUrl("")

        // The initial contextual url that starts with an open bracket "{" and ends with a closed one "}" will be
        // replaced with an empty string "" during Regex operations.
        val helpLink = checkNotNull(savedStateHandle.get<String>("help_web_link")).replace(Regex("^\\{|\\}$"), "")

        // The two parts are joined with no separator, so a link of "{/faq}" becomes the API URL
        // directly followed by "/faq". A missing argument makes checkNotNull throw
        // IllegalStateException before anything is loaded.
        loadInitialUrl("${localConfiguration.apiUrl}$helpLink")
    }

    /**
     * The view model passes itself for both callback arguments because it implements
     * IToolbarDispatcher and TVGWebViewInterface. The web view is set before web tracking is
     * initialized.
     */
    override fun attachContext(context: Context) {
        setWebView(createWebView(jsInterface, context, this, this))
        initializeWebTracking()
    }

    /**
     * For a URL whose deep-link host matches "help", the modal back stack is popped in a
     * coroutine; nothing happens if no modal controller is set. The returned value always comes
     * from the base implementation.
     */
    override fun processAppUrl(url: String): Boolean {

        if (url.getDeepLinkHost().matches("help")) {
            viewModelScope.launch {
                navigationRepository.modalNavController?.popBackStack()
            }
        }
        return super.processAppUrl(url)
    }

    /**
     * Returns false for every URL instead of the base class handling it.
     */
    override fun navigateToSignIn(url: String): Boolean {
        return false
    }

    /**
     * Returns false for every URL instead of the base class handling it.
     */
    override fun handleModalUrl(url: String): Boolean {
        return false
    }

    /**
     * Lets the web view change the app toolbar by forwarding each state to the shared toolbar
     * repository.
     */
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
