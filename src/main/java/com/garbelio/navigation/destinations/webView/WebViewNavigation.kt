/*
 * Registers two navigation destinations and builds the screen for the web view one. WebViewRoute
 * gets its WebViewModel from Hilt, hands it the biometrics authenticator, and watches its loading
 * flow and title. It then pushes a toolbar with a back arrow and that title into a shared
 * MainScreenViewModel, and renders TVGWebView from the same view model.
 */
package com.garbelio.navigation.destinations.webView

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.viewmodel.MainScreenViewModel
import com.garbelio.navigation.destinations.shop.ProductRoute
import com.garbelio.webview.ui.TVGWebView
import com.garbelio.webview.viewmodel.WebViewModel

/**
 * Registers the product and web view destinations, both taking optional string arguments.
 */
fun NavGraphBuilder.webViewGraph(
    consentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase,
) {
    // Both query arguments default to an empty string, so the route can be opened without them. No
    // argument is read here: ProductRoute receives only the injected dependencies.
    composable(
        route = "product?productId={productId}&url={url}",
        arguments = listOf(
            navArgument("productId") {
                defaultValue = ""
                type = NavType.StringType
            },
            navArgument("url") {
                defaultValue = ""
                type = NavType.StringType
            },
        ),
    ) {
        ProductRoute(consentUseCase, biometrics, permissionRequestUseCase)
    }
    composable(
        route = "webView?url={url}",
        arguments = listOf(
            navArgument("url") {
                type = NavType.StringType
                defaultValue = ""
            },
        ),
    ) {
        WebViewRoute(biometrics)
    }
}

@Composable
fun WebViewRoute(
    biometrics: IBiometricsAuthenticator,
) {
    // Runs on every recomposition, so the setter below is handed the same authenticator each time.
    val viewModel: WebViewModel = hiltViewModel()
    viewModel.setBiometricsAuthenticator(biometrics)

    // Each emission of the loading flow recomposes this route and updates isLoading for
    // TVGWebView.
    val urlLoading by viewModel.getLoadingFlow().collectAsState()

    // The empty initial value gives the toolbar a title before the LiveData first emits.
    val titleData by viewModel.getTitleData().observeAsState(initial = "")
    val shopViewModel: MainScreenViewModel = hiltViewModel()
    // The toolbar state is rebuilt and set on each recomposition, so a new title reaches the
    // toolbar. The back arrow calls navigateBack on the web view model, not a navigation
    // controller.
    shopViewModel.setToolbarState(
        ToolbarState(
            startIcon = ToolbarStartIcon.BACK_ARROW,
            title = titleData,
            startActionCallBack = { viewModel.navigateBack() },
        )
    )
    Column {
        TVGWebView(viewModel = viewModel, isLoading = urlLoading)
    }
}
