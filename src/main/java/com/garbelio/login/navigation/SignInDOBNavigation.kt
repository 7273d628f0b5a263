/*
 * Builds the date-of-birth sign-in route by resolving a Hilt view model from the current store
 * owner, feeding its collected state into the screen, and sending system back presses to the view
 * model's popBackStack.
 */
package com.garbelio.login.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garbelio.login.ui.login.SignInDOBScreen
import com.garbelio.login.viewmodel.SignInDOBViewModel

@Composable
fun SignInDobRoute() {
    // Throws IllegalStateException when composition provides no owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val signInDOBViewModel = hiltViewModel<SignInDOBViewModel>(viewModelStoreOwner)
    val viewState = signInDOBViewModel.state.collectAsState()
    SignInDOBScreen(signInDOBViewModel, viewState.value)
    BackHandler {
        signInDOBViewModel.popBackStack()
    }
}
