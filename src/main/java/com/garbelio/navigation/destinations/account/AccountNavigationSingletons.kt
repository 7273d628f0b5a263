/*
 * Supplies the screen content for the account and sign-in destinations. Each value is a lambda
 * with the navigation content signature that ignores its animation scope and back stack entry and
 * renders a single route screen. Because they live in an object, each lambda is created once, and
 * every read returns that same instance.
 */
package com.garbelio.navigation.destinations.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.garbelio.login.navigation.LoginRoute
import com.garbelio.login.navigation.SignInDobRoute
import com.garbelio.login.navigation.SignInMultiAccountRoute
import com.garbelio.login.ui.loading.BiometricSignInProgress
import com.garbelio.ui.registration.FindMoreRoute

internal object AccountNavigationSingletons {
    /**
     * Both arguments are discarded, so the login screen reads nothing from the back stack entry.
     */
    val loginScreenLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        LoginRoute()
    }

    val accountScreenLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        AccountRoute()
    }

    val biometricSignInProgressLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        BiometricSignInProgress()
    }

    val findMoreDialogLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        FindMoreRoute()
    }

    val signInDobLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        SignInDobRoute()
    }

    val signInMultiAccountLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        SignInMultiAccountRoute()
    }
}
