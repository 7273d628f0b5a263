/*
 * Backs a WebView screen. It receives the page callbacks (start, progress, finish, error), decides
 * which URLs the WebView loads itself and which go to app navigation, external intents or a custom
 * tab, and publishes title, toolbar, error, loading and download state through LiveData and a
 * StateFlow. A typical load runs shouldOverrideUrl, then notifyPageStarted, updateProgress, and
 * then notifyPageFinished or pageError. These callbacks share the mutable fields url,
 * errorOccurred, basketRedirectPending and loadingState. setWebView and loadInitialUrl must run
 * first: until then WebView calls are skipped and sanitizedInitUrl is empty.
 */
package com.garbelio.webview.viewmodel

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.solraren.android.api.CsWebViewManager
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.IConsentManager
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.download.DownloadStatus
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.comparePaths
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.extensions.getAllDeepLinkSubParts
import com.garbelio.domain.extensions.getPath
import com.garbelio.domain.extensions.hasParameter
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.extensions.removeProductFunctionParameter
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.domain.utils.DeepLinkProcessor
import com.garbelio.domain.utils.UniversalLinkProcessor
import com.garbelio.domain.utils.containsRegex
import com.garbelio.platform.extension.matchesEndecaCondition
import com.garbelio.platform.extension.matchesProductCondition
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.context.dismissKeyboard
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.changeTabBuilder
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGBaseWebViewInterface
import com.garbelio.webview.interactors.TVGWebChromeInterface
import com.garbelio.webview.model.ShareButtonWebEvent
import com.garbelio.webview.model.ToolbarModel
import com.garbelio.webview.model.WebViewErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.net.MalformedURLException
import java.net.URL

/**
 * Open so that subclasses can override the navigation hooks (sign-in, account, basket, modal,
 * product, transaction) and the empty callbacks such as onPageLoaded; the interface overrides are
 * the entry points called by the web client and chrome client.
 */
open class TVGBaseWebViewModel(
    configRepository: IConfigurationRepository,
    private val customWebTabHandler: IExternalWebContentHandler,
    private val localConfiguration: ILocalConfiguration,
    private val sessionInterceptor: SessionInterceptor,
    private val analyticsService: AnalyticsService,
    private val consentManager: IConsentManager,
    private val bottomSheetRepository: IBottomSheetRepository,
    private val applicationStatusModel: ApplicationStatusModel,
    private val sessionRepository: SessionRepository,
    private var network: INetworkUtils,
    private val biometricsFlowHandler: BiometricsFlowHandler,
    private val checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val navigationRepository: INavigationRepository,
    private val downloadFileUseCase: IDownloadFileUseCase,
    private val getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    private val getSorryPageContentUseCase: GetSorryPageContentUseCase
) : ViewModel(),
    TVGBaseWebViewInterface, TVGWebChromeInterface {

    /**
     * Current page URL, set by onPageChanging, loadInitialUrl and the sorry-page branch of
     * shouldOverrideUrl. It is lateinit, so pageError checks isInitialized, but applyToolbarRules
     * reads it directly; updateToolbar therefore needs one of those setters to have run first.
     */
    private lateinit var url: String
    /**
     * Held from setWebView until onCleared destroys it; every use goes through a safe call, so
     * calls made while it is null do nothing.
     */
    private var webView: WebView? = null
    lateinit var initUrl: String
    /**
     * Compared with sessionRepository.currentLoginTime in isLoginExpired; resetSessionTimer moves
     * it forward, so a login made before the reset counts as expired.
     */
    private var sessionStartTime: Long = System.currentTimeMillis()
    private var titleData: MutableLiveData<String> = MutableLiveData("")
    /**
     * Captured once at construction; every URL classification in this class goes through this
     * object.
     */
    private var configStatus: IConfigurationStatusModel = configRepository.configurationModel
    /**
     * Starts Empty; downloadFile replaces it with Downloaded or DownloadFailed, and the Downloaded
     * callback may post OpenFileFailed later.
     */
    private var downloadStatusData: MutableLiveData<DownloadStatus> = MutableLiveData(DownloadStatus.Empty)
    lateinit var requestConsentUseCase: IRequestUserConsentUseCase
    lateinit var permissionRequestUseCase: IPermissionRequestUseCase
    private var callBack: () -> Unit = { }
    /**
     * Built on first access and holds a single header carrying the installed version number; only
     * the forced branch of reload sends it.
     */
    val extraHeaders: Map<String, String> by lazy {
        HashMap<String, String>(1).apply {
            put(
                "Version-Number",
                applicationStatusModel.installedVersionNumber.toString()
            )
        }
    }

    /**
     * Starts true. It becomes true when a page starts changing or shouldOverrideUrl lets the
     * WebView load, and false on finish, error or hideLoading.
     */
    private val loadingState = MutableStateFlow(true)
    private val loadingFlow = loadingState.asStateFlow()
    private var toolbarEnabled: Boolean = true

    private val toolbarStateData = MutableLiveData<ToolbarModel>()
    override val toolbarState: LiveData<ToolbarModel> = toolbarStateData
    private val errorStateData = MutableLiveData<WebViewErrorState>(WebViewErrorState.Healthy)
    override val errorState: LiveData<WebViewErrorState> = errorStateData
    /**
     * Set by pageError and cleared in notifyPageStarted; while it is set, notifyPageFinished keeps
     * the error state visible and updateProgress stops requesting page HTML.
     */
    protected var errorOccurred = false
    /**
     * Set only when a back action leaves the screen through the navigation back stack; nothing in
     * this class resets it.
     */
    var hasNavigatedBack = false
    /**
     * One-shot flag: notifyPageStarted consumes it and clears the WebView history on the next page
     * start.
     */
    private var pendingBackNavigation = false
    /**
     * Lets pageError swap a failing page for basketUrl only once per load; notifyPageFinished
     * re-arms it.
     */
    private var basketRedirectPending = true
    private var pendingTitle: String = ""

    /**
     * The empty title fails isValidTitle, so nothing is posted here; the toolbar starts with no
     * back action and no icons.
     */
    init {
        updateTitle("")
        toolbarStateData.value =
            ToolbarModel(
                canBack = false,
                toolbarEndIcon = ToolbarEndIcon.NONE,
                toolbarStartIcon = ToolbarStartIcon.NONE
            )
    }

    companion object

    private fun isModalMode(): Boolean = navigationRepository.isModal;

    /**
     * Picks the retry target. An empty or null current URL, or a login.page or
     * transactionHistory.page URL, reloads the sanitized start URL; any other non-.jsp URL is
     * reloaded as is; a .jsp URL maps to null, which means go back.
     */
    override fun onError() {
        val targetUrl =
            webView?.url.let { u ->
                if (u.isNullOrEmpty()) {
                    sanitizedInitUrl
                } else if (u.contains(".jsp")) {
                    null
                } else if (u.contains("login.page") || u.contains("transactionHistory.page"))
                    sanitizedInitUrl
                else u
            }

        // For a .jsp page (null target), the WebView steps back one entry if it can and the page
        // is not basket/basket.jsp; otherwise the null falls back to the start URL.
        if (targetUrl == null && webView?.canGoBack() == true &&
            webView?.url?.let { !it.contains("basket/basket.jsp") } == true
        ) {
            webView?.goBackOrForward(-1)
        } else webView?.loadUrl(targetUrl ?: sanitizedInitUrl)
    }

    /**
     * Order matters: loading ends and the basket redirect is re-armed before the subclass hook
     * runs. When the finished URL must be swapped for basketUrl, the method returns before the
     * analytics event, so that URL is not tracked.
     */
    override fun notifyPageFinished(url: String) {
        if (!errorOccurred) {
            errorStateData.postValue(WebViewErrorState.Healthy)
        }
        loadingState.value = false
        basketRedirectPending = true
        onPageLoaded()
        if (configStatus.shouldOverrideBasketUrl(url)) {
            webView?.loadUrl(configStatus.basketUrl)
            return
        }
        analyticsService.sendAnalyticsEvent(WebNavigationAnalyticsEvent(url))
    }

    /**
     * Does not look at WebView history: it is true only when a page is loaded and isLoginExpired
     * reports no login, or a login older than sessionStartTime.
     */
    override fun canGoBack(): Boolean = !webView?.url.isNullOrEmpty() && isLoginExpired()

    fun isErrorOccurred() = errorOccurred

    /**
     * Final so that subclasses cannot skip the filter. For example, "Checkout: Step 1" is dropped
     * because of the colon, while "My Basket" is posted. postValue makes it callable from any
     * thread.
     */
    final override fun updateTitle(title: String) {
        if (title.isValidTitle()) {
            titleData.postValue(title)
        }
    }

    open fun trackScreen(screenName: String) {
    }

    /**
     * First tries a one-time redirect to basketUrl for URLs the config says to override; any
     * exception from that check falls through to normal error handling. After that it marks the
     * error, blanks the page with document.open/close so the failed content is not shown, ends
     * loading, and posts Error with the message (empty if there is none) when the network is
     * reachable, or Network when it is not.
     */
    override fun pageError(webError: WebError?) {
        try {
            if (basketRedirectPending &&
                ::url.isInitialized &&
                configStatus.shouldOverrideBasketUrl(url)
            ) {
                basketRedirectPending = false
                webView?.loadUrl(configStatus.basketUrl)
                return
            }
        } catch (e: Exception) {
        }
        errorOccurred = true
        webView?.apply {
            stopLoading()
            loadUrl("javascript:document.open();document.close();")
        }
        loadingState.value = false
        errorStateData.postValue(
            if (network.isNetworkReachable()) {
                WebViewErrorState.Error(webError?.errorMessage ?: "")
            } else {
                WebViewErrorState.Network()
            }
        )
    }

    open fun launchCUI(
        top: Int,
        left: Int
    ) {
    }

    /**
     * Only URLs the config treats as app URLs are routed; all others are logged and ignored.
     */
    fun handleAppInternalLink(link: String) {
        if (configStatus.isAppUrl(link)) {
            processAppUrl(link)
        } else {
            logDebug(logTag(), "$link not an acceptable App Internal URL")
        }
    }

    open fun resetSessionTimer() {
        sessionStartTime = System.currentTimeMillis()
    }

    /**
     * requestConsentUseCase is lateinit, so it must be assigned before this runs.
     */
    open fun openPrivacyPreferences() {
        logDebug(logTag(), "Open Privacy Preference Center")
        requestConsentUseCase.execute(showPrivacyOptions = true)
        analyticsService.sendConsentEvent("UpdateConsentRequested")
    }

    /**
     * Forced reload goes back to the sanitized start URL with the version header; otherwise the
     * WebView reloads whatever page it currently shows, without extra headers.
     */
    open fun reload(force: Boolean) {
        if (force) webView?.loadUrl(sanitizedInitUrl, extraHeaders) else webView?.reload()
    }

    open fun onSignOutRequested() {
        // implement in child class if needed
    }

    /**
     * Runs script that passes two page globals, stringified, to window.Android.productVariable, so
     * the page needs a JavaScript interface exposed under that name.
     */
    fun injectProductVariables() {
        webView?.loadUrl(
            "javascript:" +
                "window.Android.productVariable(" +
                "JSON.stringify(universal_variable.product)," + "JSON.stringify(amp.jsonCache));"
        )
    }

    /**
     * Records the URL that applyToolbarRules and pageError read later.
     */
    open fun onPageChanging(url: String) {
        logDebug(logTag(), "Page changing to $url")
        this.url = url
        loadingState.value = true
    }

    open fun hideLoading() {
        loadingState.value = false
    }

    open fun onPageLoaded() {
        // implement in child class if needed
    }

    open fun presentModiface() {
        // implement in child class if needed
    }

    /**
     * Always returns true, so the WebView never loads the sign-in URL itself. Web links open the
     * sign-in modal: app URLs use their deep-link sub-parts joined with "/", other links use their
     * path and query. Non-web links go to the main login route with the URL as the redirect.
     */
    protected open fun navigateToSignIn(url: String): Boolean {
        if (configStatus.isWebLink(url)) {
            when {
                configStatus.isAppUrl(url) -> {
                    getModalNavController()?.navigate(buildSignInModalUrl(url.getAllDeepLinkSubParts().joinToString("/")))
                }
                else -> {
                    getModalNavController()?.navigate(buildSignInModalUrl(url.pathAndParameters()))
                }
            }
        } else {
            getMainNavigationController()?.navigate(buildLoginPathWithRedirectUrl(url))
        }
        return true
    }

    protected open fun navigateToAccount(): Boolean {
        navigationRepository.safeNavigateToMainDestination(AccountDestination.route, changeTab = true)
        return true
    }

    /**
     * Runs in viewModelScope. On success it publishes Downloaded with a callback that opens the
     * file when an observer invokes it; that callback uses postValue because it may run on any
     * thread.
     */
    fun downloadFile(params: IDownloadFileUseCase.DownloadParams) {
        viewModelScope.launch {
            if (downloadFileUseCase.invoke(params)) {
                downloadStatusData.value =
                    DownloadStatus.Downloaded {
                        if (!downloadFileUseCase.openDownloadedFile(params)) {
                            downloadStatusData.postValue(DownloadStatus.OpenFileFailed)
                        }
                    }
            } else {
                downloadStatusData.value = DownloadStatus.DownloadFailed
            }
        }
    }

    /**
     * Replaces every occurrence of the fixed scheme text with the configured scheme, then resolves
     * a route asynchronously. It returns true at once, before routing finishes, so the WebView
     * never loads the URL. App URLs go through DeepLinkProcessor and all others through
     * UniversalLinkProcessor.
     */
    open fun processAppUrl(url: String): Boolean {
        val googleUrl = url.replace("sdgapp", localConfiguration.urlScheme)
        viewModelScope.launch {
            val activeRoute =
                if (configStatus.isAppUrl(googleUrl)) {
                    DeepLinkProcessor().getRouteFromDeepLink(googleUrl, checkPathIsDepartmentUseCase, getHelpContentFromIdUseCase)
                } else {
                    UniversalLinkProcessor()
                        .getRouteFromUniversalLink(googleUrl, checkPathIsDepartmentUseCase)
                }

            // An empty route does nothing. Home and Account switch tabs through
            // navigationRepository; other routes go to the modal or main controller, with the
            // tab-change options when the route asks for them.
            activeRoute.let { controllerTrip ->
                if (controllerTrip.route.isEmpty()) return@launch
                if (controllerTrip.route == HomeDestination.route) {
                    navigateHome()
                } else if (controllerTrip.route == AccountDestination.route) {
                    navigateToAccount()
                } else {
                    val navController =
                        if (controllerTrip.isModal) getModalNavController() else getMainNavigationController()
                    navController?.let { controller ->
                        if (controllerTrip.changeTabBuilder) {
                            controller.navigate(controllerTrip.route, changeTabBuilder(controller))
                        } else {
                            controller.navigate(controllerTrip.route)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Decided by the start URL, not the tapped URL. If the start page is a modal, registration or
     * transaction page, the modal is popped; the method then stops there unless that start URL
     * contains insureAndProtect.page, which also goes on to the basket tab.
     */
    protected open fun navigateToBasket(): Boolean {
        val s = sanitizedInitUrl
        if (configStatus.isModalPath(s) || configStatus.isRegistrationPath(s) || configStatus.isTransactionUrl(s)) {
            getModalNavController()?.popBackStack()
            if (!s.contains("insureAndProtect.page")) return true
        }
        navigationRepository.safeNavigateToMainDestination("basket_screen", changeTab = true)
        return true
    }

    /**
     * The recommendations are stored before navigating so the added-to-basket modal can read them.
     * The modal opens only when the current destination route equals the product screen route
     * pattern exactly.
     */
    open fun onAddedToBasket(recommendations: ProductRecommendations) {
        logDebug(logTag(), "Added to Basket")
        viewModelScope.launch {
            bottomSheetRepository.setAddedToBasketData(recommendations)
            getCurrentNavController()?.also { controller ->
                controller.currentDestination?.route?.also { route ->
                    if (route == "product_screen?productId={productId}?productUrl={productUrl}") {
                        controller.navigate("addedToBasketModal")
                    }
                }
            }
        }
    }

    /**
     * Returns true even when the navigation call throws a NullPointerException.
     */
    fun navigateHome(): Boolean {
        try {
            navigationRepository.safeNavigateToMainDestination(HomeDestination.route, changeTab = true)
        } catch (npe: NullPointerException) {
        }
        return true
    }

    /**
     * Returns false, letting the WebView load the URL in place, when a modal web screen is already
     * current or the host is not the main activity.
     */
    protected open fun handleModalUrl(url: String): Boolean {
        if (isCurrentRoute("modal_web_screen")) return false
        if (navigationRepository.isMainActivity) {
            getModalNavController()?.navigate(buildModalUrl(url.pathAndParameters()))
            return true
        } else {
            return false
        }
    }

    /**
     * Called from notifyPageStarted, where true stops the load that just began.
     */
    open fun handleHomeUrl(url: String): Boolean {
        if (configStatus.isHomePath(url)) {
            return navigateHome()
        }
        return false
    }

    /**
     * Returns false when the product screen is already current, so the WebView loads the product
     * page itself.
     */
    protected open fun navigateToProduct(url: String): Boolean {
        if (isCurrentRoute("product_screen")) return false
        getMainNavigationController()?.navigate(buildProductScreenUrl(productUrl = url.pathAndParameters()))
        return true
    }

    /**
     * The checks run in a fixed order and the first match wins, so a URL that is both a basket
     * path and an app URL goes to the basket. Login redirects come before plain login paths, and
     * login paths only count when they also contain /account/. A true result keeps the WebView
     * from loading the URL.
     */
    protected open fun handleInternalUrl(url: String): Boolean {
        logDebug(logTag(), "checkInternalUrl $url")
        if (configStatus.isWebUrlLoginRedirectPath(url)) {
            if (!navigationRepository.isMainActivity) {
                navigationRepository.modalNavigateBack()
            }
            return processLoginRedirect(url)
        } else if (configStatus.isLoginPath(url) && url.contains("/account/")) {
            return navigateToSignIn(url)
        } else if (configStatus.isHelpPath(url)) {
            return handleHelpPath()
        }
        return when {
            configStatus.isHomePath(url) -> {
                navigateHome()
            }
            configStatus.isTransactionUrl(url) -> {
                handleTransactionUrl(url)
            }
            configStatus.isBasketUrlPath(url) -> {
                navigateToBasket()
            }
            configStatus.isMyAccountUrl(url) -> {
                navigateToAccount()
            }
            configStatus.isAppUrl(url) -> {
                processAppUrl(url)
            }
            configStatus.isModalPath(url) -> {
                handleModalUrl(url)
            }
            // Block-listed URLs, and URLs containing the fixed e-letters host text, open outside
            // the app.
            configStatus.isWebUrlBlockListed(url) || url.contains(
                "eletters.retailer.example"
            ) -> {
                openExternalWebContent(url)
            }
            url.isPdfUrl() -> {
                openPdfExternally(url)
            }
            url.matchesProductCondition() -> {
                navigateToProduct(url)
            }
            // Returns false while the department lookup runs, so the WebView also starts loading
            // this URL.
            url.matchesEndecaCondition() -> {
                processEndecaUrl(url)
                false
            }
            else -> false
        }
    }

    /**
     * If the current page is a basket path, basketUrl is reloaded first. A logged-in user is then
     * treated as timed out with this redirect; otherwise biometric authentication starts with it.
     * Always returns true.
     */
    open fun processLoginRedirect(redirect: String): Boolean {
        logDebug(logTag(), "processRequiresLoginRedirectPath -> $redirect")
        webView?.url?.let { url ->
            if (configStatus.isBasketUrlPath(url)) {
                webView?.loadUrl(configStatus.basketUrl)
            }
        }
        viewModelScope.launch {
            if (sessionRepository.sessionStatus.value is SessionStatus.LoggedIn) {
                localConfiguration.isFirstLaunchPerSession = true
                sessionRepository.timedOut(redirect)
            } else {
                biometricsFlowHandler.launchAuthentication(redirect)
            }
        }
        return true
    }

    /**
     * Sends the first body element's innerHTML to window.Android.showHTML, or an empty string when
     * there is no body; updateProgress triggers it.
     */
    fun requestPageHtml() {
        webView?.loadUrl(
            "javascript:(" +
                "function (){" +
                "   let bodyElm = document.getElementsByTagName('body');" +
                "   if(bodyElm.length > 0) {" +
                "      window.Android.showHTML(bodyElm[0].innerHTML);" +
                "   } else {" +
                "      window.Android.showHTML('');" +
                "   }" +
                "}())"
        )
    }

    /**
     * Same rules as handleModalUrl: false inside a modal web screen or outside the main activity.
     */
    protected open fun handleTransactionUrl(url: String): Boolean {
        if (isCurrentRoute("modal_web_screen")) return false
        if (navigationRepository.isMainActivity) {
            getModalNavController()?.navigate(buildModalUrl(url.pathAndParameters()))
            return true
        } else {
            return false
        }
    }

    /**
     * Checks both the raw string and its path, so a URL ending in .pdf?download=1 still matches
     * through its path.
     */
    private fun String.isPdfUrl() = this.endsWith(".pdf") || this.getPath().endsWith(".pdf")

    /**
     * Help URLs are consumed here: returning true stops the WebView from loading them, and no
     * screen is opened.
     */
    private fun handleHelpPath(): Boolean {
        return true
    }

    /**
     * A true result means the WebView does not load the URL. A sorry-page URL shows the fetched
     * content through pageError and resets url to initUrl, so the toolbar rules use the start
     * page. Basket overrides load basketUrl instead. Anything not handled as an external scheme or
     * internal URL turns loading on and returns false.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        if (configStatus.isSorryPagePath(url)) {
            showSorryPage()
            this.url = initUrl
            updateToolbar(url, canPop = canGoBackInHistory())
            return true
        }
        if (configStatus.shouldOverrideBasketUrl(url)) {
            webView?.loadUrl(configStatus.basketUrl)
            return true
        }
        return if (handleExternalScheme(url) || handleInternalUrl(url)) {
            true
        } else {
            loadingState.value = true
            false
        }
    }

    /**
     * Handles store, phone, e-mail and e-statement urls outside the web view
     */
    private fun handleExternalScheme(getIntentUrl: String): Boolean {
        // The when yields an Intent for market, tel and mailto URLs. The else branch returns from
        // the function directly, so startExternalIntent runs only for those three schemes.
        when {
            getIntentUrl.contains("market://") -> {
                val uri =
                    getIntentUrl
                        .split("?")
                        .getOrNull(1)
                        .let {
                            val uriBuilder = StringBuilder(localConfiguration.appStoreURL)
                            if (!it.isNullOrEmpty()) {
                                uriBuilder.append("&$it")
                            }
                            Uri.parse(uriBuilder.toString())
                        }
                Intent(Intent.ACTION_VIEW, uri)
            }
            getIntentUrl.startsWith("tel:") ->
                Intent(Intent.ACTION_DIAL, Uri.parse(getIntentUrl))
            getIntentUrl.startsWith("mailto:") ->
                Intent(Intent.ACTION_SENDTO, Uri.parse(getIntentUrl))
            else -> {
                try {
                    // URLs that java.net.URL cannot parse, such as unknown protocols, are logged
                    // and left to handleInternalUrl.
                    val url = URL(getIntentUrl)
                    if (handleEstatementUrl(url, getIntentUrl)) return true
                } catch (malformedUrlEx: MalformedURLException) {
                    logError(logTag(), "Malformed URL", malformedUrlEx)
                }
                return false
            }
        }.apply {
            startExternalIntent(this)
        }
        return true
    }

    /**
     * NEW_TASK lets the start work even when the WebView's context is not an Activity; with no
     * WebView attached, the intent is dropped.
     */
    private fun startExternalIntent(intent:Intent){
        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            webView?.context?.startActivity(this)
        }
    }

    /**
     * Matches either the fixed e-statements host text in the host, or a fixed sample-path prefix
     * anywhere in the full URL; either match opens the URL externally.
     */
    private fun handleEstatementUrl(
        url: URL,
        getIntentUrl: String
    ): Boolean {
        val host = url.host
        if (host.contains("estatements.retailer.example") ||
            getIntentUrl.contains("http://www.princexml.com/howcome/2016/samples/invoice/")
        ) {
            openExternalWebUrl(getIntentUrl)
            return true
        }
        return false
    }

    /**
     * Takes only the first value the lookup emits. A department goes to department navigation;
     * null falls back to the product screen for the original URL.
     */
    private fun processEndecaUrl(url: String) {
        viewModelScope.launch {
            checkPathIsDepartmentUseCase
                .execute(url.getPath())
                .take(1)
                .collect { department ->
                    if (department != null) {
                        navigateToDepartment(department)
                    } else {
                        navigateToProduct(url)
                    }
                }
        }
    }

    /**
     * A department with no sections opens as a product screen for its URL; otherwise it opens the
     * category screen for its name and dimension.
     */
    private fun navigateToDepartment(department: Department) {
        getMainNavigationController()?.apply {
            val endUrl =
                if (department.sections.isEmpty()) {
                    buildProductScreenUrl(productUrl = department.url)
                } else {
                    buildCategoryScreenUrl(department.name, department.dimension)
                }
            navigate(endUrl)
        }
    }

    /**
     * Goes back past the history entries sharing the current page's path when the current page matches [iteratorKeyRegex].
     */
    private fun navigateBackSkippingMatches(iteratorKeyRegex: Regex) {
        val history = webView?.copyBackForwardList()
        val startF = history?.currentItem?.url
        val isMatchType = startF != null && startF.containsRegex(iteratorKeyRegex)

        // Example: history [home, a.prd?x=1, a.prd?x=2, a.prd?x=3] with current index 3. Indices 2
        // and 1 share the path, so the count reaches 3, and home stops the loop; the WebView goes
        // back 3 entries to home. Entries with a null URL are skipped without counting.
        val indexToMove =
            history?.let {
                var moveCount = 1
                for (i in it.currentIndex - 1 downTo 0) {
                    val url = it.getItemAtIndex(i)?.url ?: continue
                    // Counts the contiguous run of earlier entries with the same path as the
                    // current page, and only when the current page matches the regex;
                    // otherwise the move stays at 1.
                    if (url.pathsMatch(startF) && isMatchType) {
                        moveCount++
                    } else {
                        break
                    }
                }
                moveCount
            } ?: 1
        // Compares with the list size, not the current index. For [a.prd?x=1, a.prd?x=2] the count
        // is 2, which equals the size, so no earlier page remains and the navigation back stack is
        // popped instead.
        if ((history?.size ?: 0) == indexToMove) {
            hasNavigatedBack = true
            popBackStack()
        } else {
            webView?.goBackOrForward(-indexToMove)
        }
    }

    private fun openExternalWebUrl(sourceURL: String) {
        customWebTabHandler.openExternalWebContent(sourceURL)
    }

    private fun isEndPointUrl(getIntentUrl: String): Boolean = configStatus.isEndPointPath(getIntentUrl)

    /**
     * True when there is no login time, or the login happened before sessionStartTime.
     */
    private fun isLoginExpired(): Boolean {
        val currentLoginTime = sessionRepository.currentLoginTime
        return currentLoginTime == null || currentLoginTime < sessionStartTime
    }

    private fun openExternalWebContent(urlIn: String): Boolean {
        customWebTabHandler.openExternalWebContent(urlIn)
        return true
    }

    /**
     * Follows navigationRepository.isModal, so navigation from a modal WebView stays inside the
     * modal graph.
     */
    private fun getCurrentNavController(): NavHostController? {
        if (navigationRepository.isModal) {
            logDebug(logTag(), "getCurrentNavController: Modal")
            return getModalNavController()
        } else {
            logDebug(logTag(), "getCurrentNavController: Main")
            return getMainNavigationController()
        }
    }

    open fun popBackStack() {
        getCurrentNavController()?.popBackStack()
    }

    /**
     * Walks back from the previous entry and returns the distance to the first entry that
     * shouldSkipHistoryEntry accepts, or -1 if there is none. Example: [home, basket?itemAdded=1,
     * product] at index 2 skips the basket entry and returns 2. Callers only test whether the
     * result is above -1.
     */
    private fun findBackHistoryIndex(): Int {
        if (webView?.canGoBack() == true) {
            webView?.copyBackForwardList()?.also {
                for (i in 1..it.currentIndex) {
                    val url = it.getItemAtIndex(it.currentIndex - i).originalUrl
                    if (shouldSkipHistoryEntry(url, this@TVGBaseWebViewModel.webView?.url)) continue
                    return if (it.size > i) i else -1
                }
            }
        }
        return -1
    }

    /**
     * Skips null URLs, add-to-basket or amend entries, the sorry page, and pages with the same
     * path as the current one. Any exception also counts as skip, so a failing entry never becomes
     * a back target.
     */
    private fun shouldSkipHistoryEntry(
        historicalURL: String?,
        currentURL: String?,
    ): Boolean =
        try {
            historicalURL?.let {
                it.hasParameter("amendCommerceItemId") ||
                    it.hasParameter("itemAdded") ||
                    it.contains("/mobile/content/includes/product/productForm.jsp.addToCartForm") ||
                    (configStatus.getWebServicePath("sorryPagePath").comparePaths(it)) ||
                    it.pathsMatch(currentURL)
            } ?: true
        } catch (e: Exception) {
            true
        }

    /**
     * Compares only the URI paths, ignoring scheme, host and query, so /p?a=1 and /p?a=2 match. A
     * null other URL never matches.
     */
    private fun String.pathsMatch(otherUrl: String?): Boolean =
        otherUrl?.let {
            Uri.parse(this).path == Uri.parse(otherUrl).path
        } ?: false

    /**
     * Rejects empty titles, titles that contain the configured web URL, "Web" or a colon,
     * ad-server titles, and any title containing "error" in any case.
     */
    private fun String.isValidTitle(): Boolean =
        when {
            isEmpty() || contains(localConfiguration.webUrl) || contains("Web") -> false
            contains(":") || contains("adis.ws") || this.lowercase().contains("error") -> false
            else -> true
        }

    /**
     * Mutates and returns the passed model. Cancel and registration pages get CANCEL; done and
     * password-link pages get DONE. Otherwise a back arrow appears when history allows it (except
     * on account pages), and CLOSE appears for modal paths or modal mode. A back-action URL always
     * gets the back arrow last.
     */
    private fun applyToolbarRules(model: ToolbarModel): ToolbarModel {
        val currentUrl = url
        if (configStatus.isRegistrationPath(currentUrl) || configStatus.isCancelAction(currentUrl)) {
            model.toolbarEndIcon = ToolbarEndIcon.CANCEL
        } else if (configStatus.isDoneAction(currentUrl) || configStatus.isPasswordLinkSent(currentUrl)) {
            model.toolbarEndIcon = ToolbarEndIcon.DONE
        } else {
            if (configStatus.isAccountFound(currentUrl) || configStatus.isMyAccountUrl(currentUrl)) {
                // don't show 'Back' in toolbar
            } else if (canGoBackInHistory()) {
                model.toolbarStartIcon = ToolbarStartIcon.BACK_ARROW
            }
            if (configStatus.isModalPath(currentUrl) || isModalMode()) {
                model.toolbarEndIcon = ToolbarEndIcon.CLOSE
            }
        }
        if (configStatus.isBackAction(currentUrl)) {
            model.toolbarStartIcon = ToolbarStartIcon.BACK_ARROW
        }
        return model
    }

    open fun getUserAgent(): String = localConfiguration.userAgentWeb

    fun getCurrentWebView(): WebView? = webView

    override fun getWebView(): WebView? = webView

    /**
     * Does nothing until a WebView is attached.
     */
    fun initializeWebTracking() {
        webView?.let {
            CsWebViewManager.a(it)
            analyticsService.initiateWebEventTracking(it)
        }
    }

    private fun canGoBackInHistory(): Boolean = findBackHistoryIndex() > -1

    /**
     * Without force, and when there is a usable history entry, it goes back through WebView
     * history and skips runs of .prd pages; otherwise it leaves the screen through the navigation
     * back stack.
     */
    override fun navigateBack(force: Boolean) {
        if (canGoBackInHistory() && !force) {
            navigateBackSkippingMatches(Regex(".*[.]prd.*"))
        } else {
            hasNavigatedBack = true
            popBackStack()
        }
    }

    open fun hideKeyboard() {
        webView?.let { view ->
            view.context?.dismissKeyboard(view)
        }
    }

    fun setBiometricsAuthenticator(biometrics: IBiometricsAuthenticator) {
        biometricsFlowHandler.setAuthenticator(biometrics)
    }

    /**
     * Requests page HTML only at progress 60, 70, 80, 90 and 100, and only when no error was seen.
     * That is at most five requests per load, and a request is sent only if the callback reports
     * those exact values.
     */
    override fun updateProgress(
    view: WebView?,
    progress: Int
    ) {
        if (progress > 50 && (progress % 10) == 0 && !errorOccurred) {
            requestPageHtml()
        }
    }

    fun setWebView(webViewIn: WebView?) {
        webView = webViewIn
    }

    /**
     *  Stops, clears and destroys the web view
     *  Method called by [onCleared]
     */
    private fun clearWebView() {
        webView?.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
            onPause()
            removeAllViews()
            destroy()
        }
        // Cleared so that later calls through the safe-call chains become no-ops.
        webView = null
    }

    override fun onCleared() {
        clearWebView()
        super.onCleared()
    }

    /**
     * Matches by substring on the route string. With no controller or entry the string becomes
     * "null", so only route names contained in that text would match.
     */
    protected fun isCurrentRoute(route: String): Boolean =
        getCurrentNavController()?.currentBackStackEntry?.destination?.route.toString().contains(route)

    fun getModalNavController(): NavHostController? = navigationRepository.modalNavController

    open fun getMainNavigationController(): NavHostController? = navigationRepository.mainNavigationController

    /**
     * Read-and-clear: returns true at most once for each time the flag is set.
     */
    fun consumePendingBackNavigation(): Boolean {
        val shouldClear = pendingBackNavigation
        pendingBackNavigation = false
        return shouldClear
    }

    protected fun setPendingBackNavigation(pending: Boolean) {
        pendingBackNavigation = pending
    }

    private fun openPdfExternally(url: String): Boolean {
        openExternalWebUrl(url)
        return true
    }

    /**
     * Uses setValue, so it must be called on the main thread. canPop sets the back flag and the
     * icons come from applyToolbarRules.
     */
    open fun updateToolbar(
        url: String,
        canPop: Boolean
    ) {
        val baseModel =
            ToolbarModel(
                canBack = canPop,
                toolbarEndIcon = ToolbarEndIcon.NONE,
                toolbarStartIcon = ToolbarStartIcon.NONE
            )
        toolbarStateData.value = applyToolbarRules(baseModel)
    }

    fun getTitleData(): MutableLiveData<String> = titleData

    /**
     * Must run before the first load: it seeds both the current url and the start URL that reload,
     * onError and navigateToBasket fall back on.
     */
    fun loadInitialUrl(link: String) {
        url = link
        initUrl = url
    }

    fun getDownloadStatusData(): MutableLiveData<DownloadStatus> = downloadStatusData

    /**
     * A home URL stops the new load and returns before any state changes. Otherwise the error flag
     * resets, the URL is recorded and the consent script is injected. History is cleared when a
     * back navigation is pending, or when a page is already shown and the new URL contains
     * basket.page, so back from the basket cannot return to earlier pages. Endpoint URLs clear the
     * in-memory cache only, since clearCache(false) leaves disk files.
     */
    override fun notifyPageStarted(url: String) {
        if (handleHomeUrl(url)) {
            webView?.stopLoading()
            return
        }
        errorOccurred = false
        onPageChanging(url)
        webView?.also {
            consentManager.injectConsentScript(it)
        }

        if (consumePendingBackNavigation() || (!webView?.url.isNullOrEmpty() && url.contains("basket.page"))) {
            webView?.clearHistory()
        }
        if (isEndPointUrl(url)) {
            webView?.clearCache(false)
        }

        updateToolbar(url, canPop = canGoBackInHistory())
    }

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    /**
     * Empty until loadInitialUrl runs; otherwise the start URL made secure, with the product
     * function parameter removed.
     */
    open val sanitizedInitUrl: String
        get() = if (::initUrl.isInitialized) initUrl.ensureSecure().removeProductFunctionParameter() else ""

    open fun onProductLoaded(product: ProductSummary) {
    }
    open fun onShareButtonClicked(shareObj: ShareButtonWebEvent){

    }

    fun setToolbarEnabled(toolbarEnabled: Boolean) {
        this.toolbarEnabled = toolbarEnabled
    }

    /**
     * Fetched content, when not null, goes through pageError, so it appears as an Error state, or
     * as a Network state when offline.
     */
    open fun showSorryPage() {
        viewModelScope.launch {
            getSorryPageContentUseCase.execute()?.also {
                pageError(it)
            }
        }
    }


}
