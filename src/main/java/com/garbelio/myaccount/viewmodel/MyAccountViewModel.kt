/*
 * Backs the account web page: it requests the configured account URL when created and builds its
 * web view only once the view supplies a context. As pages load, each URL is matched against fixed
 * substrings to turn secure-screen mode on or off, and web bridge calls are turned into app
 * navigation or a chat activity. Sign-out goes through two state flows: the dialog text is picked
 * from the Touch ID sign-out check, and the outcome moves signOutState from Empty to Success or
 * Error. After Success, every later URL load is overridden.
 */
package com.garbelio.myaccount.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.cui.CUIActivity
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.fuse.R
import com.garbelio.login.usecase.SignOutUseCase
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyAccountViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    private val configRepository: IConfigurationRepository,
    private val sessionRepository: SessionRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    private val signOutUseCase: SignOutUseCase,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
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
), TVGWebViewInterface, ISecureScreenDispatcher, IToolbarDispatcher {

    init {
        // Runs once for each instance, before attachContext; this class creates no web view until
        // attachContext is called.
        loadInitialUrl(configRepository.configurationModel.myAccountUrl)
    }

    // Set by the view. It is called on each onSignOutRequested, and until it is set it does nothing.
    var showSignOutDialogAction: () -> Unit = {}
    // Holds three string resource ids; which set is used depends on
    // sessionRepository.checkShowTouchIDSignOutMessage() at the moment it is built.
    private val _dialogContent = MutableStateFlow(buildSignOutDialogContent())
    val dialogContent: MutableStateFlow<Triple<Int, Int, Int>> = _dialogContent

    // Starts as Empty. signOutUser sets it back to Empty, then to Success or Error.
    // shouldOverrideUrl reads it on every load.
    private val _signOutState = MutableStateFlow<SignOutViewState>(SignOutViewState.Empty)
    val signOutState: MutableStateFlow<SignOutViewState> = _signOutState

    private fun isSecureUrl(url: String): Boolean =
        url.contains("account") ||
        url.contains("ways-to-pay.page") ||
        url.contains("credit-cards-and-loans.page") ||
        url.contains("eletters.store.example")

    private fun buildSignOutDialogContent(): Triple<Int, Int, Int> =
        if (sessionRepository.checkShowTouchIDSignOutMessage()) {
            Triple(R.string.s0, R.string.l, R.string.j)
        } else {
            Triple(R.string.u0, R.string.k, R.string.i)
        }

    // Starts its own coroutine and returns at once. signOutUser therefore goes on to
    // restartActivity and Success without waiting for this work to finish.
    private fun handleSuccessfulSignOut() {
        viewModelScope.launch {
            signOutUseCase.handleSuccessfulSignOut()
        }
    }

    // The web view must be set before web tracking is initialised. The same instance is passed as
    // both the bridge interface and the view model, so callbacks from the page reach this class.
    override fun attachContext(context: Context) {
        setWebView(
            webViewIn = createWebView(
                jsInterface = jsInterface,
                context = context,
                webViewInterface = this,
                viewModel = this,
            )
        )
        initializeWebTracking()
    }

    override fun onSignOutRequested() {
        // The dialog text is rebuilt on every request because the Touch ID sign-out check can
        // change after the view model was created. The first value is only a starting point.
        _dialogContent.value = buildSignOutDialogContent()
        showSignOutDialogAction()
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    // The secure flag is updated for every URL before the override decision is made. Once sign-out
    // has succeeded, the base class is bypassed and true is returned for all URLs. For example,
    // after Success a load of ".../account" sets secure mode on and returns true.
    override fun shouldOverrideUrl(url: String): Boolean {
        val isSecure = isSecureUrl(url)
        setSecureScreenState(isSecure)
        return if (_signOutState.value != SignOutViewState.Success) super.shouldOverrideUrl(url) else true
    }

    // Only the exact name "security" does anything; every other name is ignored. If
    // mainNavigationController is null, the safe call skips navigation.
    fun loadAppScreen(screenName: String) {
        if (screenName == "security") {
            viewModelScope.launch {
                navigationRepository.mainNavigationController?.navigate(ACCOUNT_SETTINGS_SCREEN)
            }
        }
    }

    // The account page opens an app screen through the bridge's loadScreen
    override fun trackScreen(screenName: String) = loadAppScreen(screenName)

    // Marks a back navigation as pending and returns false, so the caller receives no handled
    // result from this method.
    override fun navigateToAccount(): Boolean {
        setPendingBackNavigation(true)
        return false
    }

    // When there is no current web view or its URL is null, an empty string is checked instead.
    fun isOnMyAccountPage() = configRepository.configurationModel.isMyAccountUrl(getCurrentWebView()?.url.orEmpty())

    // Resetting to Empty first means that a retry after Error starts from a neutral state. On
    // success the activity restart is requested before Success is published. On failure only Error
    // is set.
    fun signOutUser() {
        logDebug(logTag(), "signOutUser")
        _signOutState.value = SignOutViewState.Empty
        viewModelScope.launch {
            if (signOutUseCase.execute()) {
                handleSuccessfulSignOut()
                navigationRepository.restartActivity()
                _signOutState.value = SignOutViewState.Success
            } else {
                _signOutState.value = SignOutViewState.Error
            }
        }
    }

    override fun launchCUI(top: Int, left: Int) {
        // The account page's chat icon asks for the chat: whenever an activity is available this
        // starts the chat activity with request code 5. The icon's position is not used.
        navigationRepository.activity?.let {
            val cuiIntent = Intent(it, CUIActivity::class.java)
            it.startActivityForResult(cuiIntent, 5)
        }
    }

    companion object {
        /**
         * Route name passed to the main navigation controller when the page asks for the
         * "security" screen.
         */
        private const val ACCOUNT_SETTINGS_SCREEN = "account_settings_screen"
    }
}
