package com.garbelio.navigation.destinations.savedforlater

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.save.SaveForLaterScreen
import com.garbelio.save.viewmodel.SaveForLaterViewModel

/**
 * Route-level composable for the Saved for later screen.
 *
 * Obtains a [SaveForLaterViewModel] through Hilt, wires the [IRequestUserConsentUseCase] into
 * it, and delegates rendering to [SaveForLaterScreen].
 *
 * @param requestUserConsentUseCase Handed to the view model.
 */
@Composable
fun SaveForLaterRoute(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    // The setter runs on every recomposition, not once per view model instance, so it must
    // tolerate repeated calls with the same use case.
    val viewModel = hiltViewModel<SaveForLaterViewModel>().apply {
        requestConsentUseCase = requestUserConsentUseCase
    }

    // The view model is scoped to this back stack entry, so leaving and returning to the screen
    // can give a fresh instance.
    SaveForLaterScreen(viewModel = viewModel)
}

/**
 * Registers the Saved for later screen as a navigation destination.
 *
 * Defines the "saved_screen" route and delegates to [SaveForLaterRoute] for rendering, injecting
 * [requestUserConsentUseCase] into the ViewModel.
 *
 * @param requestUserConsentUseCase Passed through to the ViewModel via [SaveForLaterRoute].
 */
fun NavGraphBuilder.saveForLaterGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    // The start destination has to equal the composable route declared below; renaming one without
    // the other breaks graph construction.
    navigation(
        route = SaveForLaterDestination.route,
        startDestination = "saved_screen",
    ) {
        composable("saved_screen") {
            SaveForLaterRoute(requestUserConsentUseCase)
        }
    }
}
