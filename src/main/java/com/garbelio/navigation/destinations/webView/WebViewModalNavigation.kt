/*
 * Registers a modal web destination that takes an optional url argument and renders
 * ModalWebScreen. The graph function forwards its consent, permission and biometrics dependencies
 * to ModalWebRoute. ModalWebRoute sets them on the Hilt-provided ModalWebViewModel before the
 * screen is drawn.
 */
package com.garbelio.navigation.destinations.webView

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.webview.ui.ModalWebScreen
import com.garbelio.webview.viewmodel.ModalWebViewModel

@Composable
fun ModalWebRoute(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase,
    biometrics: IBiometricsAuthenticator
) {
    // The view model is configured first in apply, and these assignments repeat on each
    // recomposition. also then renders the screen with that same instance as it.
    hiltViewModel<ModalWebViewModel>().apply {
        requestConsentUseCase = requestUserConsentUseCase
        this.permissionRequestUseCase = permissionRequestUseCase
        setBiometricsAuthenticator(biometrics = biometrics)
    }.also {
        ModalWebScreen(
            viewModel = it
        )
    }
}

fun NavGraphBuilder.modalWebGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase,
    biometrics: IBiometricsAuthenticator
) {
    // The url query argument is an optional string that defaults to empty. So navigating to the
    // bare route modal_web_screen still matches this destination.
    composable(
        route = "modal_web_screen?url={url}",
        arguments = listOf(
            navArgument(name = "url") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        ModalWebRoute(
            requestUserConsentUseCase = requestUserConsentUseCase,
            permissionRequestUseCase = permissionRequestUseCase,
            biometrics = biometrics
        )
    }
}
