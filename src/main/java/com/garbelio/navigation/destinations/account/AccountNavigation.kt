/*
 * Builds the account navigation. accountGraph nests a start screen plus the settings and help
 * graphs under AccountDestination.route, while modalAccountGraph adds the login, biometric and
 * sign-in destinations directly to the builder it is called on. Each route function gets its view
 * model from hiltViewModel and renders the matching screen. The one IBiometricsAuthenticator given
 * to the graph builders is passed down to the destinations that use it.
 */
package com.garbelio.navigation.destinations.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.login.ui.biometrics.BiometricsDeclineInfoScreen
import com.garbelio.login.ui.biometrics.BiometricsOnboardingScreen
import com.garbelio.login.navigation.LoginRoute
import com.garbelio.login.navigation.SignInDobRoute
import com.garbelio.login.navigation.SignInMultiAccountRoute
import com.garbelio.login.ui.loading.BiometricSignInProgress
import com.garbelio.login.ui.login.registerSignInModalWebGraph
import com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel
import com.garbelio.login.viewmodel.BiometricsOnboardingViewModel
import com.garbelio.myaccount.ui.AuthRequiredScreen
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.myaccount.viewmodel.MyAccountViewModel
import com.garbelio.navigation.destinations.help.helpScreenGraph
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.ui.registration.FindMoreRoute

@Composable
fun AccountRoute(navController: NavController, biometrics: IBiometricsAuthenticator) {
    // Inside a NavHost destination, hiltViewModel is scoped to that back stack entry, so
    // recomposition returns the same instance.
    val authVm: AuthRequiredViewModel = hiltViewModel()
    // This call sits directly in the composable body rather than in an effect, so it runs on every
    // recomposition, before the screen is emitted.
    authVm.startBiometricAuthentication(biometrics)

    val myAccountViewModel: MyAccountViewModel = hiltViewModel()
    AuthRequiredScreen(
        navController = navController,
        viewModel = authVm,
        accViewModel = myAccountViewModel,
        biometrics = biometrics
    )
}

@Composable
fun BiometricsDeclineInfoRoute() {
    val viewModel: BiometricsDeclineInfoViewModel = hiltViewModel()
    // The view model is also the screen's callback, and the capability is read on each
    // composition.
    BiometricsDeclineInfoScreen(
        callback = viewModel,
        capability = viewModel.getBiometricCapability(),
    )
    // With enabled = false this handler never intercepts back presses, so back goes to the next
    // enabled handler and onClose is not reached from here.
    BackHandler(enabled = false) {
        viewModel.onClose()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BiometricsOnboardingRoute(biometrics: IBiometricsAuthenticator) {
    val viewModel: BiometricsOnboardingViewModel = hiltViewModel()
    // The authenticator is handed over on each composition, before the capability is read.
    viewModel.registerAuthenticator(biometrics)
    BiometricsOnboardingScreen(
        callback = viewModel,
        capability = viewModel.getBiometricCapability(),
    )
    BackHandler(enabled = false) {
        viewModel.onDismiss()
    }
}

fun NavGraphBuilder.accountGraph(
    navController: NavHostController,
    biometrics: IBiometricsAuthenticator,
    connectionSettingsUseCase: IConnectionSettingsUseCase
) {
    // Navigating to AccountDestination.route opens account_screen, the start destination of this
    // nested graph.
    navigation(
        startDestination = "account_screen",
        route = AccountDestination.route
    ) {
        composable("account_screen") {
            AccountRoute(navController, biometrics)
        }
        // The settings and help destinations are registered inside this nested graph.
        accountSettingsGraph(biometrics)
        helpScreenGraph(connectionSettingsUseCase, biometrics)
    }
}

/**
 * Unlike accountGraph, this adds its destinations with no nested parent route.
 */
fun NavGraphBuilder.modalAccountGraph(biometrics: IBiometricsAuthenticator) {
    // Login screen with optional biometric_failed and redirect_url params
    composable(
        route = "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
        arguments = listOf(
            navArgument("biometric_failed") { type = NavType.BoolType; defaultValue = false },
            navArgument("redirect_url") { type = NavType.StringType; defaultValue = "" }
        )
    ){
        // Both query arguments are optional. For example, login_screen?biometric_failed=true gives
        // true and an empty redirect_url, and a plain login_screen gives false and an empty
        // redirect_url.
        LoginRoute()
    }

    composable("biometrics_onboarding_route") {
        BiometricsOnboardingRoute(biometrics)
    }
    composable("biometrics_decline_info_route") {
        BiometricsDeclineInfoRoute()
    }
    composable("biometric_sign_in_progress") {
        BiometricSignInProgress()
    }
    composable("find_more_modal_route") {
        FindMoreRoute()
    }
    composable("sign_in_dob_route") {
        SignInDobRoute()
    }
    composable("sign_in_multi_acc_route") {
        SignInMultiAccountRoute()
    }

    // More sign-in destinations are added to this same builder, using the same authenticator.
    registerSignInModalWebGraph(biometrics)
}
