/*
 * Registers the account_settings_screen destination and passes the biometrics authenticator to its
 * screen. accountGraph calls this inside the nested account graph.
 */
package com.garbelio.navigation.destinations.account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.myaccount.ui.AccountSettingsRoute

fun NavGraphBuilder.accountSettingsGraph(
    biometrics : IBiometricsAuthenticator
) {
    // Direct destination for account settings
    composable("account_settings_screen") {
        AccountSettingsRoute(
            biometrics = biometrics
        )
    }
}
