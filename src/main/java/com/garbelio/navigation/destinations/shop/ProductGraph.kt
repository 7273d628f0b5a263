/*
 * Registers the product destination in a navigation graph. The caller's consent, biometrics and
 * permission dependencies pass straight into ProductRoute, which sets them on the screen's view
 * model.
 */
package com.garbelio.navigation.destinations.shop

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase

fun NavGraphBuilder.productGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    // Both productId and productUrl are optional string arguments that fall back to an empty
    // string when the route leaves them out. This lambda does not read them from the back stack
    // entry itself.
    composable(
        route = "product_screen?productId={productId}?productUrl={productUrl}",
        arguments = listOf(
            navArgument("productId") { type = NavType.StringType; defaultValue = "" },
            navArgument("productUrl") { type = NavType.StringType; defaultValue = "" }
        )
    ) {
        ProductRoute(
            requestUserConsentUseCase = requestUserConsentUseCase,
            biometrics = biometrics,
            permissionRequestUseCase = permissionRequestUseCase
        )
    }
}
