/*
 * Backs the basket web view: on creation it loads the configured basket URL, sets the title and
 * starts watching session status. A Context must arrive through attachContext before a web view
 * exists, and each finished page load starts or resumes the basket session. Session timeouts lead
 * to a login redirect only while the focused flag, set from the screen's lifecycle, is true. URLs
 * matching the login checkout path go to that redirect instead of the base class's internal URL
 * handling.
 */
package com.garbelio.basket.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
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

@HiltViewModel
class BasketViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    private val configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    private val basketRepository: BasketRepository,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase,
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
    getSorryPageContentUseCase = getSorryPageContentUseCase,
), TVGWebViewInterface, IToolbarDispatcher {

    // Starts false, so a timeout that arrives before the first ON_RESUME is ignored; written by
    // setFocused from lifecycle callbacks and read in the session collector.
    private var focused = false
    init {
        loadInitialUrl(configRepository.configurationModel.basketUrl)
        getTitleData().postValue("Basket")
        // The collector lives in viewModelScope, so it keeps receiving statuses until the view
        // model is cleared, even while the screen is paused; the focused check is what filters
        // those.
        viewModelScope.launch {
            sessionRepository.sessionStatus.collect { status ->
                when(status) {
                    is SessionStatus.TimedOut -> {
                        // Only redirect to login while the basket screen is in the foreground
                        if (focused) {
                            // The login path is built from the timed-out request carried by the
                            // status.
                            processLoginRedirect(buildLoginPathWithRedirectUrl(status.request))
                        }
                    }
                    else -> return@collect
                }
            }
        }
    }

    // Each call builds a new web view bound to the given context, passing this view model as both
    // its view model and its web view interface.
    override fun attachContext(context: Context) {
        setWebView(
            createWebView(
                jsInterface = jsInterface,
                context = context,
                viewModel = this,
                webViewInterface = this
            )
        )
        initializeWebTracking()
    }

    override fun onPageLoaded() {
        super.onPageLoaded()
        viewModelScope.launch {
            // Launched on viewModelScope, so onPageLoaded returns without waiting for the session
            // call; this repeats on each call to onPageLoaded.
            basketRepository.startOrResumeSession()
        }
    }

    // Always answers false, whatever the caller asks.
    override fun navigateToBasket() = false

    override fun handleInternalUrl(url: String): Boolean {
        // Example: a URL the configuration recognizes as the login checkout path goes to
        // processLoginRedirect and returns true to mark it handled; any other URL falls through to
        // the base class.
        return if (configRepository.configurationModel.isLoginCheckoutPath(
                url
            )
        ) {
            processLoginRedirect(url)
            true
        } else {
            super.handleInternalUrl(url)
        }
    }

    // Forwards toolbar updates straight to the toolbar repository, keeping no copy here.
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    fun setFocused(isFocused: Boolean) {
        focused = isFocused
    }

}
