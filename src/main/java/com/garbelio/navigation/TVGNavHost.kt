/*
 * Builds the app's navigation host as a NavHost on the given controller, with the start route
 * defaulting to the home destination. Each feature graph and the added-to-basket modal is
 * registered inside its builder. The biometrics authenticator and use cases passed in are handed
 * only to the graphs that take them. shopGraph, addAddedToBasketModal and searchGraph receive
 * none.
 */
package com.garbelio.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.navigation.destinations.account.accountGraph
import com.garbelio.navigation.destinations.basket.basketGraph
import com.garbelio.navigation.destinations.bottomsheet.addAddedToBasketModal
import com.garbelio.navigation.destinations.home.homeGraph
import com.garbelio.navigation.destinations.savedforlater.saveForLaterGraph
import com.garbelio.navigation.destinations.search.searchGraph
import com.garbelio.navigation.destinations.shop.productGraph
import com.garbelio.navigation.destinations.shop.shopGraph
import com.garbelio.platform.navigation.HomeDestination

@Composable
fun MainNavHost(
    navController: NavHostController,
    route: String = HomeDestination.route,
    biometrics: IBiometricsAuthenticator,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase : IPermissionRequestUseCase
) {
    NavHost(
        navController = navController,
        startDestination = route
    ){
        homeGraph(connectionSettingsUseCase)
        shopGraph()
        // accountGraph is the only graph given the controller itself, so navigation started from
        // inside it runs on this same controller.
        accountGraph(navController, biometrics = biometrics, connectionSettingsUseCase = connectionSettingsUseCase)
        saveForLaterGraph(requestUserConsentUseCase = requestUserConsentUseCase)
        basketGraph(biometrics, requestUserConsentUseCase)
        addAddedToBasketModal()
        productGraph(requestUserConsentUseCase ,biometrics, permissionRequestUseCase)
        searchGraph()
    }
}
