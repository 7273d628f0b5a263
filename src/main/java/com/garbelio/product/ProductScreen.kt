/*
 * Shows the product screen as a Scaffold holding a web view, driven by the view model's flows.
 * Loading and scaffold state are collected as Compose state, so the screen recomposes when either
 * changes, and a one-time effect sets the toolbar and status bar color.
 */
package com.garbelio.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.theme.BackgroundColor
import com.garbelio.fuse.theme.StatusBarColor
import com.garbelio.product.viewmodel.ProductViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun ProductScreen(viewModel: ProductViewModel) {
    // Kept as a State object and read through value inside the Scaffold content.
    val loadingFlow = viewModel.getLoadingFlow().collectAsState()
    val scaffoldState by viewModel.scaffoldState.collectAsState()
    val systemUiController = rememberSystemUiController()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine.
    val title = stringResource(R.string.product_title)

    // Keyed on a constant, so it runs once on entering composition and is not relaunched on
    // recomposition.
    LaunchedEffect(true, block = {
        viewModel.setToolbarState(
            ToolbarState(
                title = title,
                startActionCallBack = { viewModel.navigateBack() },
                startIcon = ToolbarStartIcon.BACK_ARROW
            )
        )
        systemUiController.setStatusBarColor(
            color = StatusBarColor
        )
    })
    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = BackgroundColor,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                TVGWebView(
                    viewModel,
                    loadingFlow.value
                )
            }
        }
    )
}
