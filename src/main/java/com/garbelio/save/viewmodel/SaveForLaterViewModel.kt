/*
 * Shows the saved-items web page in a view model that gets most of its WebView behaviour from
 * TVGBaseWebViewModel. The constructor passes almost every dependency on to the base class and
 * keeps only the JS interface and the toolbar repository for itself. At construction the
 * saved-list URL from remote configuration goes to loadInitialUrl and a fixed title is posted. The
 * WebView itself is created and set only in attachContext, once a Context is supplied. Toolbar
 * requests made through IToolbarDispatcher go straight to the toolbar repository.
 */
package com.garbelio.save.viewmodel

import android.content.Context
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
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; only jsInterface and toolbarRepository are stored as
 * properties, because the overrides below use them.
 */
@HiltViewModel
class SaveForLaterViewModel @Inject constructor(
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
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase,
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
    getSorryPageContentUseCase,
), TVGWebViewInterface, IToolbarDispatcher {

    /**
     * Runs during construction, before any Context exists, so the URL and title are set before
     * attachContext builds the WebView.
     */
    init {
        loadInitialUrl(configRepository.configurationModel.savedListUrl)
        // The title is a fixed English literal rather than a string resource.
        getTitleData().postValue("Saved Items")
    }

    /**
     * Forwards the value unchanged, so this view model holds no toolbar state of its own.
     */
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun attachContext(context: Context) {
        // The view model itself fills two argument positions; it implements both
        // TVGWebViewInterface and IToolbarDispatcher. Each call builds and sets a new WebView.
        setWebView(createWebView(jsInterface, context, this, this))
        // Runs only after the new WebView has been set.
        initializeWebTracking()
    }
}
