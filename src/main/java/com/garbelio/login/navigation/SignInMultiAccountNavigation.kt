/*
 * Builds the multi-account sign-in route by getting a Hilt view model from the current store
 * owner, collecting its account options and view state, passing both to the screen, and sending
 * system back presses to popBackStack.
 */
package com.garbelio.login.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garbelio.login.ui.login.SignInMultiAccountScreen
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel

@Composable
fun SignInMultiAccountRoute() {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val signInMultiAccountViewModel = hiltViewModel<SignInMultiAccountViewModel>(viewModelStoreOwner)
    // This runs on every recomposition, and collection restarts whenever it returns a different
    // flow instance.
    val accountList = signInMultiAccountViewModel.createAccountOptionsFlow().collectAsState()
    val viewState = signInMultiAccountViewModel.viewState.collectAsState()
    SignInMultiAccountScreen(signInMultiAccountViewModel, viewState.value, accountList.value)
    BackHandler {
        signInMultiAccountViewModel.popBackStack()
    }
}
