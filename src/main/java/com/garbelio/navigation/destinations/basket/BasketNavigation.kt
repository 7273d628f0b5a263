/*
 * Builds the basket section of the navigation graph as a nested graph under
 * BasketDestination.route whose only screen shows BasketRoute. That route passes the given
 * biometrics authenticator and consent use case into a Hilt view model, then renders BasketScreen.
 */
package com.garbelio.navigation.destinations.basket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.garbelio.basket.BasketScreen
import com.garbelio.basket.R
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.platform.navigation.BasketDestination

@Composable
fun BasketRoute(
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    val viewModel: BasketViewModel = hiltViewModel()
    
    // These assignments run in the composable body, so every recomposition hands the same
    // dependencies to the view model again.
    viewModel.setBiometricsAuthenticator(biometrics)
    viewModel.requestConsentUseCase = requestUserConsentUseCase
    
    val context = LocalContext.current
    
    // The constant key sets the toolbar title once when the route enters composition, not again on
    // recomposition.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                title = context.resources.getString(R.string.basket_title),
            ),
        )
    }
    
    BasketScreen(viewModel = viewModel)
}

fun NavGraphBuilder.basketGraph(
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    navigation(
        startDestination = "basket_screen",
        route = BasketDestination.route,
    ) {
        composable(
            route = "basket_screen",
        ) {
            BasketRoute(
                biometrics = biometrics,
                requestUserConsentUseCase = requestUserConsentUseCase,
            )
        }
    }
}
