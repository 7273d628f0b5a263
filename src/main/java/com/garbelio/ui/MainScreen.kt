/*
 * Builds the app's main screen as a scaffold with a toolbar, a bottom navigation bar and the
 * navigation host as its content. The toolbar, basket count and nav controller come from
 * mainScreenViewModel, while analytics events and the secure-screen flag go to mainViewModel. The
 * bar and the host are drawn only while mainNavController is non-null, and they share that
 * controller, so a tap on the bar changes what the host shows. A biometric sign-in error is drawn
 * over the content while showErrorState is true.
 */
package com.garbelio.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.livedata.observeAsState
import com.garbelio.MainViewModel
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.keyboard.KeyboardState
import com.garbelio.domain.keyboard.keyboardAsState
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.viewmodel.MainScreenViewModel
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseBottomNavBarComponent
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.background
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.navigation.AppNavigation
import com.garbelio.navigation.MainNavHost

@Composable
fun MainScreen(
    biometrics: IBiometricsAuthenticator,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    viewState: SignInViewState,
    showErrorState: MutableState<Boolean>,
    mainScreenViewModel: MainScreenViewModel,
    mainViewModel: MainViewModel,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    // toolbarState is LiveData read through observeAsState, so the value is null until the first
    // emission, and the top bar stays empty until then.
    val fuseToolbarState by mainScreenViewModel.toolbarState.observeAsState()
    // Each new basket count recomposes the bottom bar, and the navigation items are rebuilt with
    // that count.
    val basketCount by mainScreenViewModel.basketCount.collectAsState()
    // This state is remembered across recompositions and is also passed to HandleSignInStatus, so
    // the error handler works through this same scaffold.
    val scaffoldState = rememberScaffoldState()
    val backgroundColor = background()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            fuseToolbarState?.also { state -> FuseToolbar(state = state) }
        },
        bottomBar = {
            val isKeyboardOpen: KeyboardState by keyboardAsState()
            // The bottom navigation is hidden while the soft keyboard is shown
            if (!isKeyboardOpen.isOpen) {
                // When there is no nav controller yet, run is skipped and no bottom bar is drawn.
                mainScreenViewModel.mainNavController?.run {
                    // Each tap sends an analytics event labelled with the tapped route, and the
                    // bar's secure-screen flag is passed on to mainViewModel.
                    FuseBottomNavBarComponent(
                        navController = this,
                        items = AppNavigation.buildNavigationItems(basketCount = basketCount),
                        analyticsCallback = { route ->
                            mainViewModel.sendAnalyticsEvent(
                                GenericAnalyticsEvent(
                                    action = "tap_interaction",
                                    category = "bottom_nav",
                                    label = route
                                )
                            )
                        },
                        secureScreenCallBack = { isSecure ->
                            mainViewModel.setSecureScreenState(isSecure)
                        }
                    )
                }
            }
        },
        backgroundColor = backgroundColor
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The host appears only once the controller exists, and it uses the same controller
            // instance as the bottom bar.
            mainScreenViewModel.mainNavController?.also { navController ->
                MainNavHost(
                    navController = navController,
                    biometrics = biometrics,
                    connectionSettingsUseCase = connectionSettingsUseCase,
                    requestUserConsentUseCase = requestUserConsentUseCase,
                    permissionRequestUseCase = permissionRequestUseCase
                )
            }

            // Reading value here makes this block recompose when the flag changes, and
            // HandleSignInStatus receives the same MutableState.
            if (showErrorState.value) {
                // Only an Error whose status is BiometricAuthError shows anything, so every other
                // view state or status draws nothing here.
                when (viewState) {
                    is SignInViewState.Error -> if (viewState.status is SignInStatus.BiometricAuthError) {
                        HandleSignInStatus(
                            status = viewState.status,
                            showErrorState = showErrorState,
                            scaffoldState = scaffoldState
                        )
                    }

                    else -> null
                }
            }
        }
    }
}
