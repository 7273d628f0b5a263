/*
 * Shows the top picks screen. The route only renders the screen, which gets a Hilt view model and
 * builds a toolbar with a back arrow and an offer icon. The toolbar title follows the view model's
 * title flow. The screen tracks a single screen view and lays out the picks grid inside a
 * full-height scaffold.
 */
package com.garbelio.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.theme.ColorBackground
import com.garbelio.toppicks.ui.TopPicksGrid
import com.garbelio.toppicks.viewmodel.TopPicksViewModel

@Composable
fun TopPicksRoute() {
    TopPicksScreen()
}

@Composable
fun TopPicksScreen() {

    val viewModel = hiltViewModel<TopPicksViewModel>()

    // The title is empty until the flow emits, and each emission recomposes the screen and
    // rebuilds the toolbar state.
    val title by viewModel.toolbarTitle.collectAsState(initial = "")
    val endIcon = ToolbarEndIcon.OFFER
    val startIcon = ToolbarStartIcon.BACK_ARROW

    // The back action pops the main nav controller and does nothing if that controller is null.
    val toolbarState = ToolbarState(
        endIcon = endIcon,
        title = title,
        startIcon = startIcon,
        startActionCallBack = {
            viewModel.mainNavController?.popBackStack()
        }
    )

    // This runs on every recomposition rather than in an effect, so the toolbar is pushed again
    // whenever the title changes.
    viewModel.setToolbarState(toolbarState)

    // The constant key makes the view get tracked once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.trackScreenView()
    }

    Scaffold(modifier = Modifier.fillMaxHeight(), backgroundColor = ColorBackground) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // The grid receives the whole view model.
            TopPicksGrid(viewModel)
        }
    }
}
