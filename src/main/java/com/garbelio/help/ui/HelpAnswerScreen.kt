/*
 * Shows the help answer screen: it gets the view model from Hilt and gives it the biometrics
 * authenticator. It sets a toolbar with a back arrow and a title once, then shows the view model's
 * content in a web view inside a scaffold.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.theme.screenBackgroundColor
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpAnswerViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun HelpAnswerRoute(biometrics: IBiometricsAuthenticator) {
    val viewModel: HelpAnswerViewModel = hiltViewModel()
    // This runs on every recomposition, so the view model always holds the authenticator most
    // recently passed in.
    viewModel.setBiometricsAuthenticator(biometrics)
    val title = stringResource(id = R.string.help_answer_title)
    // The constant key starts this effect once, when the route enters composition. The title is
    // read first because stringResource only works in composable code.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.NONE,
                title = title,
                startActionCallBack = {
                    viewModel.navigateBack()
                },
                startIcon = ToolbarStartIcon.BACK_ARROW
            )
        )
    }

    // The scaffold's inner padding is applied to the box, so the web view stays inside the area
    // the scaffold reserves.
    Scaffold(backgroundColor = screenBackgroundColor()) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
            TVGWebView(viewModel, false)
        }
    }
}
