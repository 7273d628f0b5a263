package com.garbelio.save

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.theme.screenBackgroundColor
import com.garbelio.save.viewmodel.SaveForLaterViewModel
import com.garbelio.webview.ui.TVGWebView

/**
 * Compose screen for Save For Later.
 *
 * Sets the toolbar title, then shows the WebView inside a Scaffold with the screen
 * background color, padded by the Scaffold's inner padding.
 */
@Composable
fun SaveForLaterScreen(viewModel: SaveForLaterViewModel) {
    val isLoading by viewModel.getLoadingFlow().collectAsState()
    val context = LocalContext.current

    // The key is the constant true, so this runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        // The title comes from the current Context's resources, so it follows the active locale.
        viewModel.setToolbarState(ToolbarState(
            title = context.resources.getString(R.string.title_save_for_later),
        ))
        // onError is called only when the ViewModel reports canGoBack at that first composition.
        if (viewModel.canGoBack()) viewModel.onError()
    }

    Scaffold(
        backgroundColor = screenBackgroundColor,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // isContentShown receives the loading flag as it is, so the WebView re-renders
            // whenever loadingFlow emits.
            TVGWebView(
                viewModel = viewModel,
                isLoading = isLoading,
            )
        }
    }
}
