/*
 * Composes the basket screen as a web view fed by the view model's loading state. It also forwards
 * lifecycle pause and resume so the view model knows whether the screen is in the foreground.
 */
package com.garbelio.basket

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.webview.ui.TVGWebView

import androidx.lifecycle.Lifecycle

@Composable
fun BasketScreen(
    viewModel: BasketViewModel
) {
    val isLoading = viewModel.getLoadingFlow().collectAsState()
    // Keyed on a constant, so this runs once when the screen first enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        if (viewModel.canGoBack()) {
            viewModel.onError()
        }
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                viewModel.setFocused(false)
            }
            Lifecycle.Event.ON_RESUME -> {
                viewModel.setFocused(true)
            }
            else -> Unit

        }
    }
    Column {
        TVGWebView(
            viewModel = viewModel,
            isLoading = isLoading.value
        )
    }
}
