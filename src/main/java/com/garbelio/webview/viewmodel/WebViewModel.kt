package com.garbelio.webview.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.URLUtil

import androidx.lifecycle.SavedStateHandle

import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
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

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject

/**
 * [WebViewModel] handles the management of the base webview application. It is responsible for handling the state of
 * the webview.
 *
 * It extends the [TVGBaseWebViewModel] class and implements the [TVGWebViewInterface] interface which allows the webview
 * to communicate with the application.
 *
 * @param jsInterface The JavaScript interface to be used for communication with the web content.
 * @param savedStateHandle Handles the saved instance state for the ViewModel.
 * @param localConfiguration The local configuration instance for handling application configuration.
 * @param sessionInterceptor The session interceptor for managing session-related tasks.
 * @param consentManager Manages user consent for platform services such as analytics.
 * @param analyticsService Service for handling analytics related operations.
 * @param bottomSheetRepository Repository for managing bottom sheet operations.
 * @param applicationStatusModel Model for managing application status.
 * @param sessionRepository Repository for managing session related operations.
 * @param network Utilities for network operations.
 * @param biometricsFlowHandler Handler for managing biometric authentication flows.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class WebViewModel @Inject constructor(
    configRepository: IConfigurationRepository,
    private val jsInterface: WebViewJSInterface,
    savedStateHandle: SavedStateHandle,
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
    navigationRepository: INavigationRepository,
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
), TVGWebViewInterface {

    // Holds the raw, still-encoded argument; decoding happens into a separate value in init.
    private var url: String = ""

    init {
        // Throws IllegalStateException if "url" is missing from the saved state, so this screen
        // cannot open without it.
        url = checkNotNull(savedStateHandle.get<String>("url"))
        val decodedUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.toString())

        // Validation runs on the decoded value, since an encoded absolute URL would not pass
        // isValidUrl and would wrongly be prefixed with apiUrl.
        val initialUrl = if (URLUtil.isValidUrl(decodedUrl)) {
            decodedUrl
        } else {
            "${localConfiguration.apiUrl}$decodedUrl"
        }
        // Anything that is not a valid URL, such as "/account", is joined to apiUrl with no
        // separator added, so the path must supply its own leading slash if apiUrl lacks a
        // trailing one.
        loadInitialUrl(link = initialUrl)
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
}
