/*
 * Drives the product page web view: the init block builds the first URL from the "productId" or
 * "productUrl" saved-state entry and loads it, then the page callbacks keep the current URL, page
 * HTML and product variables up to date. currentUrl starts from the base class's sanitizedInitUrl,
 * is replaced by each started page, and is served back through the overridden sanitizedInitUrl.
 * attachContext must run before any web view event, since it creates the web view and starts
 * tracking. initScaffoldState must run before a share succeeds, because the share callback shows
 * snackbarMessage through scaffoldState.
 */
package com.garbelio.product.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.URLUtil
import androidx.compose.material.ScaffoldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.extensions.removeProductFunctionParameter
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.extension.matchesEndecaCondition
import com.garbelio.platform.extension.matchesProductCondition
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.product.usecase.ShareProductUseCase
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.model.ShareButtonWebEvent
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.createWebView
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class ProductViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    savedStateHandle: SavedStateHandle,
    configRepository: IConfigurationRepository,
    localConfiguration: ILocalConfiguration,
    private val basketRepository: IBasketRepository,
    customWebTabHandler: IExternalWebContentHandler,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    private val shareProductUseCase: ShareProductUseCase,
    sessionRepository: SessionRepository,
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
    localConfiguration = localConfiguration,
    sessionInterceptor = sessionInterceptor,
    analyticsService = analyticsService,
    consentManager = consentManager,
    bottomSheetRepository = bottomSheetRepository,
    applicationStatusModel = applicationStatusModel,
    customWebTabHandler = customWebTabHandler,
    network = network,
    sessionRepository = sessionRepository,
    biometricsFlowHandler = biometricsFlowHandler,
    checkPathIsDepartmentUseCase = checkPathIsDepartmentUseCase,
    navigationRepository = navigationRepository,
    downloadFileUseCase = downloadFileUseCase,
    getHelpContentFromIdUseCase = getHelpContentFromIdUseCase,
    getSorryPageContentUseCase = getSorryPageContentUseCase
), TVGWebViewInterface, IToolbarDispatcher {
    // Set only by initScaffoldState; reading either scaffold property before that throws
    // UninitializedPropertyAccessException.
    lateinit var scaffoldStateFlow: MutableStateFlow<ScaffoldState>
    lateinit var scaffoldState: StateFlow<ScaffoldState>
    // Shown after a share; it stays empty unless a caller assigns it.
    var snackbarMessage: String = ""

    // Holds the URL of the last page that started loading, so sanitizedInitUrl follows navigation
    // inside the web view.
    private var currentUrl: String

    init {
        // checkNotNull throws IllegalStateException when the key is missing, while an empty string
        // just skips this block.
        val productId: String = checkNotNull(savedStateHandle.get<String>("productId"))
        // Both blocks can run: when both entries are non-empty, loadInitialUrl is called twice and
        // the product URL is loaded second.
        if (productId.isNotEmpty()) {
            // An id without ".prd" gets the suffix, so "abc" becomes apiUrl + "abc.prd", while
            // "abc.prd" is appended to apiUrl as it is.
            val url =
                if (!productId.contains(".prd")) "${localConfiguration.apiUrl}$productId.prd" else "${localConfiguration.apiUrl}$productId"
            loadInitialUrl(url)
        }

        val productUrl: String = checkNotNull(savedStateHandle["productUrl"])
        if (productUrl.isNotEmpty()) {
            // Criteo URLs are used verbatim, with no decoding, slash trimming or prefixing.
            val url = if (isCriteoUrl(productUrl)) {
                productUrl
            } else {
                val criteUrl = try {
                    // Undoes percent-encoding; if decoding throws, for example on a malformed
                    // escape, the raw value is used.
                    URLDecoder.decode(productUrl, StandardCharsets.UTF_8.toString())
                } catch (e: Exception) {
                    productUrl
                }.let {
                    // Drops one trailing slash, so "p/123/" becomes "p/123"; for an empty string
                    // lastOrNull gives null, whose text "null" never equals "/".
                    if (it.lastOrNull().toString() == "/") {
                        it.dropLast(1)
                    } else {
                        it
                    }
                }
                // A value that URLUtil does not accept as a URL is treated as a path, so "p/123"
                // becomes apiUrl + "p/123".
                if (!URLUtil.isValidUrl(criteUrl)) "${localConfiguration.apiUrl}$criteUrl" else criteUrl
            }
            loadInitialUrl(url)
        }

        // Must follow the loadInitialUrl calls, so that it reads the base value after the first
        // URL has been set.
        currentUrl = super.sanitizedInitUrl
    }

    private fun isCriteoUrl(url: String): Boolean {
        return url.contains("criteo.com")
    }

    override val sanitizedInitUrl: String get() {
        // Recomputed on every read from the latest currentUrl.
        return currentUrl.ensureSecure().removeProductFunctionParameter()
    }

    fun initScaffoldState(state: ScaffoldState) {
        // Only the first call takes effect; later ScaffoldState values are ignored.
        if (!::scaffoldState.isInitialized) {
            scaffoldStateFlow = MutableStateFlow(state)
            scaffoldState = scaffoldStateFlow.asStateFlow()
        }
    }

    override fun attachContext(context: Context) {
        // Passes this view model twice, as two of the web view's callback parameters; tracking is
        // set up only after the web view exists.
        setWebView(createWebView(jsInterface, context, this, this))
        initializeWebTracking()
    }

    override fun presentModiface() {
        viewModelScope.launch {
            // With camera access the try-on screen is shown, otherwise the plain Modiface screen
            when (permissionRequestUseCase.invoke(android.Manifest.permission.CAMERA, false, true)) {
                // When modalNavController is null, the safe call skips navigation and nothing is
                // shown.
                PermissionState.Granted -> navigationRepository.modalNavController?.navigate("modiface_try_on_screen")
                else -> navigationRepository.modalNavController?.navigate("modiface_screen")
            }
        }
    }

    override fun notifyPageFinished(url: String) {
        super.notifyPageFinished(url)

        // Page HTML is requested only for pages that loaded without an error.
        if (!errorOccurred) {
            requestPageHtml()
        }
        // Product variables are injected for every ".prd" URL, whether or not an error occurred.
        if (url.contains(".prd")) {
            injectProductVariables()
        }
    }

    override fun notifyPageStarted(url: String) {
        super.notifyPageStarted(url)
        // Runs after the base handling, so the base class sees the event before currentUrl
        // changes.
        currentUrl = url
    }

    override fun onAddedToBasket(recommendations: ProductRecommendations) {
        viewModelScope.launch {
            // Inside one coroutine, so the basket session is started or resumed before the base
            // class handles the recommendations.
            basketRepository.startOrResumeSession()
            super.onAddedToBasket(recommendations)
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun onShareButtonClicked(shareObj: ShareButtonWebEvent) {
        logDebug(logTag(), "Share Product")
        // The first callback given to process shows snackbarMessage, and the second does nothing;
        // showing the snackbar needs initScaffoldState to have run.
        shareProductUseCase(viewModelScope, shareObj) { response ->
            response.process({
                viewModelScope.launch {
                    scaffoldState.value.snackbarHostState.showSnackbar(snackbarMessage)
                }
            }, {})
        }
    }

    override fun navigateToProduct(url: String): Boolean {
        // Returns true only when the product screen is not the current route, the web view's
        // current URL matches the Endeca condition and the target matches the product condition;
        // in that case a new product screen is opened for the URL.
        return if (!isCurrentRoute("product_screen")) {
            val screenUrl = getCurrentWebView()?.url
            if (screenUrl?.matchesEndecaCondition() == true && url.matchesProductCondition()) {
                getMainNavigationController()?.navigate(buildProductScreenUrl(productUrl = url))
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun onProductLoaded(product: ProductSummary) {
        // Only writes a debug log; nothing is stored.
        logDebug(logTag(), "saveRecentlyViewed")
    }

    companion object
}
