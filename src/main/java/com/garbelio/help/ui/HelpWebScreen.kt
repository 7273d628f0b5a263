package com.garbelio.help.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.help.viewmodel.HelpWebViewModel
import com.garbelio.webview.ui.TVGWebView

/**
 * Hosts [TVGWebView] so a help page can render with a top toolbar (typically as a modal presented over the current screen).
 *
 * The choice to call `hiltViewModel<HelpWebViewModel>()` inside
 * this composable delegates the responsibility to Hilt for
 * obtaining the appropriate ViewModel instance.
 *
 * @param requestUserConsentUseCase Consent use case handed to the view model.
 * @param biometrics Biometrics authenticator handed to the view model.
 */
@Composable
internal fun HelpModalWebScreen(
  requestUserConsentUseCase: IRequestUserConsentUseCase,
  biometrics: IBiometricsAuthenticator,
) {
  // The view model is scoped to the current navigation back-stack entry, so recompositions reuse
  // the same instance.
  val viewModel = hiltViewModel<HelpWebViewModel>()
  // These setters run on every recomposition, so they must tolerate being called repeatedly with
  // the same instances.
  viewModel.requestConsentUseCase = requestUserConsentUseCase
  viewModel.setBiometricsAuthenticator(biometrics)
  // Starts as an empty title until the view model publishes one, so the toolbar never receives
  // null.
  val titleData by viewModel.getTitleData().observeAsState("")

  val toolbarData by viewModel.toolbarState.observeAsState()
  // Read as state so the web view recomposes whenever loading starts or stops.
  val isLoading by viewModel.getLoadingFlow().collectAsState()
  Scaffold(backgroundColor = Color.White, topBar = {
    FuseToolbar(modifier = Modifier.testTag("modal_toolbar"),
      state = ToolbarState(
        endIcon = toolbarData?.toolbarEndIcon ?: ToolbarEndIcon.CLOSE,
        title = titleData,
        startActionCallBack = {
          if (!viewModel.hasNavigatedBack) {
            // The hasNavigatedBack check stops a double tap from popping the back stack twice.
            viewModel.navigateBack()
          }
        },
        endActionCallBack = {
          viewModel.hideKeyboard()
          if (!viewModel.hasNavigatedBack) {
            // The keyboard is hidden before navigating so it does not linger over the previous
            // screen.
            viewModel.navigateBack()
          }
        },
        startIcon = toolbarData?.toolbarStartIcon
          ?: ToolbarStartIcon.NONE))
  }) { paddingValues: PaddingValues ->
    Box(modifier = Modifier.padding(paddingValues)) {
      // The 10.dp value is passed straight to TVGWebView alongside the loading flag.
      TVGWebView(viewModel, isLoading, 10.dp)
    }
  }
}

/**
 * Registers the help web screen destination, which takes an optional `help_web_link` argument.
 *
 * @param requestUserConsentUseCase Consent use case passed on to the screen.
 * @param biometrics Biometrics authenticator passed on to the screen.
 */
fun NavGraphBuilder.helpModalWebGraph(requestUserConsentUseCase: IRequestUserConsentUseCase, biometrics: IBiometricsAuthenticator) {
  // The link is a query argument, so the route also matches with no link given.
  composable("help_web_screen?help_web_link={help_web_link}", arguments = listOf(navArgument("help_web_link") {
    // An absent link arrives as an empty string rather than null.
    defaultValue = ""
    type = NavType.StringType
  })) {
    HelpModalWebScreen(requestUserConsentUseCase, biometrics)
  }
}
