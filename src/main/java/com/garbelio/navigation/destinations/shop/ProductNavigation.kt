/*
 * Builds the product screen. It gets the Hilt-scoped ProductViewModel and hands it the consent,
 * biometrics and permission use cases, a localized snackbar text and a scaffold state. It then
 * renders ProductScreen with that same instance.
 */
package com.garbelio.navigation.destinations.shop

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.product.ProductScreen
import com.garbelio.product.viewmodel.ProductViewModel
import com.garbelio.shop.R

@Composable
fun ProductRoute(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    // The apply block runs on every recomposition, so these setters are called again each time.
    // run then passes the configured view model into ProductScreen as this.
    hiltViewModel<ProductViewModel>().apply {
        setBiometricsAuthenticator(biometrics = biometrics)
        requestConsentUseCase = requestUserConsentUseCase
        snackbarMessage = stringResource(id = R.string.snackbar_message)
        // rememberScaffoldState keeps one state across recompositions, so initScaffoldState
        // receives the same object on each repeated call.
        initScaffoldState(state = rememberScaffoldState())
        this.permissionRequestUseCase = permissionRequestUseCase
    }.run {
        ProductScreen(viewModel = this)
    }
}
