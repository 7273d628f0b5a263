/*
 * Registers one destination whose view model gets the caller's biometrics authenticator before the
 * screen is drawn with it.
 */
package com.garbelio.login.ui.login

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.login.viewmodel.SignInWebViewModel

/**
 * The sign-in and registration web pages, opened over the main screen on the modal nav host
 * (buildSignInModalUrl builds the link).
 */
fun NavGraphBuilder.registerSignInModalWebGraph(biometrics: IBiometricsAuthenticator) {
    composable(
        route = "sign_in_modal_web_screen?url={url}",
        arguments = listOf(
            navArgument(name = "url") {
                type = NavType.StringType
                // A route opened without ?url= gets an empty string instead of null.
                defaultValue = ""
            }
        )
    ) {
        // Runs on each recomposition; hiltViewModel returns the same back-stack-scoped view model,
        // so the authenticator is set again on it each time.
        hiltViewModel<SignInWebViewModel>().apply {
            setBiometricsAuthenticator(biometrics)
        }.also {
            SignInModalWebScreen(viewModel = it)
        }
    }
}
