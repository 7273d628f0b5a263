/*
 * Drives the app's start from Android lifecycle callbacks. onCreate hands this activity to
 * navigationRepository, observes the route LiveData and sets a Compose tree that switches on the
 * session state, then starts the session and reads the launch referrer. Routes flow from
 * MainViewModel's route LiveData into openRoute, which needs the nav controllers that MainContent
 * stores on navigationRepository while it composes; an earlier route stays in the LiveData until
 * they exist. signInViewState and showErrorState are Compose state held by the activity and shared
 * between showSignInError and MainScreen. Hilt fills the injected fields when super.onCreate runs,
 * while the permission requester is prepared in the constructor.
 */
package com.garbelio

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.application.usecase.IInstallReferrerUseCase
import com.garbelio.application.usecase.LaunchReferrerUseCase
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.IConsentManager
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequester
import com.garbelio.domain.permissions.PermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionRequester
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.utils.RouteInto
import com.garbelio.domain.viewmodel.MainScreenViewModel
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.TVGTheme
import com.garbelio.fuse.theme.magicBlue
import com.garbelio.help.ui.helpModalWebGraph
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.modiface.navigation.modifaceGraph
import com.garbelio.modiface.repository.IModifaceEngineRepository
import com.garbelio.navigation.destinations.account.modalAccountGraph
import com.garbelio.navigation.destinations.webView.modalWebGraph
import com.garbelio.navigation.destinations.webView.webViewGraph
import com.garbelio.onboarding.ui.AppUpdateScreen
import com.garbelio.onboarding.ui.OnBoardingCarousel
import com.garbelio.onboarding.viewmodel.OnBoardingViewModel
import com.garbelio.platform.navigation.MAIN_SCREEN_ROUTE
import com.garbelio.platform.navigation.rememberCustomBottomSheetNavigator
import com.garbelio.ui.MainScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Program G's launcher. It starts the session through MainViewModel and, once the session is
 * created, shows an update prompt or the first run's welcome carousel when due (OnBoardingViewModel),
 * else the main screen (toolbar, bottom bar, main nav host) inside the modal nav host whose other
 * routes (sign-in, modal web pages, try-on) open over it. Links the app is opened with
 * go through MainViewModel.processDeepLink, and the route it finds is opened here.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), IPermissionRequester by PermissionRequester() {

    /**
     * Filled by Hilt through MainActivity_GeneratedInjector, so reading this or any lateinit field
     * below before super.onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var biometricsAuthenticator: IBiometricsAuthenticator

    @Inject
    lateinit var connectionSettingsUseCase: IConnectionSettingsUseCase

    @Inject
    lateinit var consentManager: IConsentManager

    @Inject
    lateinit var installReferrerUseCase: IInstallReferrerUseCase

    @Inject
    lateinit var launchReferrerUseCase: LaunchReferrerUseCase

    @Inject
    lateinit var modifaceRepository: IModifaceEngineRepository

    @Inject
    lateinit var navigationRepository: INavigationRepository

    @Inject
    lateinit var permissionRequestUseCase: PermissionRequestUseCase

    @Inject
    lateinit var requestUserConsentUseCase: IRequestUserConsentUseCase

    @Inject
    lateinit var sessionInterceptor: SessionInterceptor

    /**
     * viewModels() creates the view model lazily on first use and keeps it across configuration
     * changes, so a rotated activity gets the same session and route state.
     */
    private val mainViewModel: MainViewModel by viewModels()

    private val mainScreenViewModel: MainScreenViewModel by viewModels()

    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    /**
     * Held by the activity rather than a view model, so a recreated activity starts again at
     * Empty; MainContent reads its value while composing, so a write recomposes MainScreen.
     */
    private val signInViewState = mutableStateOf<SignInViewState>(SignInViewState.Empty)

    /**
     * The MutableState itself is handed to MainScreen, which reads it and can set it back;
     * showSignInError sets it to true.
     */
    private val showErrorState = mutableStateOf(false)

    /**
     * Runs in the constructor, before Hilt injection, so it may use only the PermissionRequester
     * delegate and none of the injected fields.
     */
    init {
        // The permission launcher must be registered before the activity starts.
        prepareRequester(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate because navigationRepository is itself injected there.
        navigationRepository.activity = this
        navigationRepository.isMainActivity = true

        // The observer is lifecycle-aware: routes reach openRoute only while the activity is at
        // least started, and a route set before then arrives as the latest value at onStart.
        mainViewModel.getRouteLiveData().observe(this) { route -> openRoute(route) }

        setContent {
            TVGTheme {
                // collectAsState recomposes this block on each change of the session state,
                // swapping between the spinner, the start content and the sorry page.
                val sessionState by mainViewModel.getSessionState().collectAsState()
                when (sessionState) {
                    SessionState.Initiating -> SessionStarting()
                    SessionState.Created -> StartContent()
                    SessionState.Error -> SessionError()
                }
            }
        }

        // Runs on every onCreate, including a recreation after rotation, against the same
        // mainViewModel instance.
        mainViewModel.startSession()
        installReferrerUseCase()
        // lifecycleScope cancels this coroutine if the activity is destroyed first; the referrer's
        // link goes through the same processDeepLink as links from onNewIntent.
        lifecycleScope.launch {
            mainViewModel.processDeepLink(launchReferrerUseCase.invoke())
        }
    }

    /**
     * Runs on each start, including a return from the background, so onBoardingViewModel.onStart
     * is asked again every time and not only at launch.
     */
    override fun onStart() {
        super.onStart()
        // An update prompt, else the welcome carousel on the first run, else the main screen.
        onBoardingViewModel.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the launching one;
        // an intent without data opens nothing.
        setIntent(intent)
        intent.data?.let { mainViewModel.processDeepLink(it.toString()) }
    }

    override fun onResume() {
        super.onResume()
        // resumeSession and the consent request run on every resume, so each return from another
        // activity triggers both again.
        lifecycleScope.launch { mainViewModel.resumeSession() }
        requestUserConsentUseCase.execute()
    }

    /**
     * Shows a sign-in error (from the biometric sign-in) over the main screen.
     */
    fun showSignInError(state: SignInViewState.Error) {
        // MainContent reads both states while composing, so these writes recompose MainScreen with
        // the error shown.
        signInViewState.value = state
        showErrorState.value = true
    }

    // Opens a route found for a link: modal routes over the main screen, others in the main graph.
    // A route found before the nav hosts exist waits for them.
    private fun openRoute(route: RouteInto) {
        // An empty route returns here without resetRoute, so it stays in the LiveData. Only
        // mainNavController is tested because MainContent stores modalNavController before the
        // modal host composes the main route that stores mainNavController.
        if (route.route.isEmpty() || navigationRepository.mainNavController == null) return
        try {
            if (route.isModal) {
                // With no modal controller the safe call does nothing, and the route is still
                // reset below.
                navigationRepository.modalNavController?.navigate(route.route)
            } else {
                navigationRepository.safeNavigateToMainDestination(route.route, route.changeTabBuilder)
            }
        } catch (e: IllegalArgumentException) {
            // A route that no graph registers is not opened.
        }
        // Reached after a successful navigation, a null modal controller or an unknown route
        // alike, so the same route is not replayed to the observer or to the LaunchedEffect in
        // MainContent.
        mainViewModel.resetRoute()
    }

    @Composable
    private fun StartContent() {
        // The when order fixes the priority: with updateType NONE, welcomeMode false and
        // mainVisible false the spinner shows, and any update type other than NONE wins even on a
        // first run.
        val updateType by onBoardingViewModel.updateTypeState.collectAsState()
        val welcomeMode by onBoardingViewModel.welcomeMode.collectAsState()
        val items by onBoardingViewModel.items.collectAsState()
        // mainVisible is LiveData, so it reads false until the view model posts a value.
        val mainVisible by onBoardingViewModel.mainVisible.observeAsState(false)
        when {
            updateType != UpdateType.NONE -> AppUpdateScreen(updateType = updateType, viewModel = onBoardingViewModel)
            welcomeMode -> OnBoardingCarousel(list = items, viewModel = onBoardingViewModel)
            mainVisible -> MainContent()
            else -> SessionStarting()
        }
    }

    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
    @Composable
    private fun MainContent() {
        // Remembered, so recomposition returns the same controller and the repository is
        // reassigned the same instance each time.
        val modalNavController = rememberNavController()
        navigationRepository.modalNavController = modalNavController
        NavHost(navController = modalNavController, startDestination = MAIN_SCREEN_ROUTE) {
            composable(MAIN_SCREEN_ROUTE) {
                // The same navigator goes to the main controller and to ModalBottomSheetLayout, so
                // bottom-sheet destinations of the main graph show in this layout.
                val bottomSheetNavigator = rememberCustomBottomSheetNavigator()
                val mainNavController = rememberNavController(bottomSheetNavigator)
                navigationRepository.mainNavController = mainNavController
                ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
                    MainScreen(
                        biometrics = biometricsAuthenticator,
                        connectionSettingsUseCase = connectionSettingsUseCase,
                        viewState = signInViewState.value,
                        showErrorState = showErrorState,
                        mainScreenViewModel = mainScreenViewModel,
                        mainViewModel = mainViewModel,
                        requestUserConsentUseCase = requestUserConsentUseCase,
                        permissionRequestUseCase = permissionRequestUseCase
                    )
                }
                // A link that came in before the nav hosts existed is opened now.
                LaunchedEffect(mainNavController) {
                    // Keyed on the controller, so it runs once per new main controller; the route
                    // is read when the effect starts, after mainNavController has been stored.
                    mainViewModel.getRouteLiveData().value?.let { openRoute(it) }
                }
            }
            // These graphs sit beside MAIN_SCREEN_ROUTE in the modal host, so routes marked modal
            // in openRoute open here over the main screen.
            modalAccountGraph(biometricsAuthenticator)
            modalWebGraph(requestUserConsentUseCase, permissionRequestUseCase, biometricsAuthenticator)
            helpModalWebGraph(requestUserConsentUseCase, biometricsAuthenticator)
            webViewGraph(requestUserConsentUseCase, biometricsAuthenticator, permissionRequestUseCase)
            modifaceGraph(permissionRequestUseCase)
        }
    }

    @Composable
    private fun SessionStarting() {
        // Shown for SessionState.Initiating and also by StartContent while nothing else is due.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularIndeterminateProgressBar(enabled = true, color = magicBlue, modifier = Modifier)
        }
    }

    // The sorry page: the message the sorry-page content gives, and a retry of the session start.
    @Composable
    private fun SessionError() {
        val message by mainViewModel.getErrorStateFlow().collectAsState()
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("session_error"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FuseText(text = message ?: stringResource(R.string.error_generic_server_error))
            // The retry dismisses the error and then calls startSession, the same start onCreate
            // makes.
            FuseButton(
                modifier = Modifier.padding(top = 16.dp),
                onClick = {
                    mainViewModel.dismissError()
                    mainViewModel.startSession()
                },
                text = stringResource(R.string.error_try_again),
                buttonType = FuseButton.PRIMARY
            )
        }
    }
}
