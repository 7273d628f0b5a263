/*
 * Shows a modal sign-in screen with a toolbar over a web view, plus a dialog that asks the user to
 * confirm leaving. Title, loading flag and toolbar state come from the view model, and the screen
 * recomposes when they change. Tapping the toolbar's end action either opens the dialog or pops
 * the modal back stack. The dialog's leave button also pops the stack.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.login.R
import com.garbelio.login.viewmodel.SignInWebViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun SignInModalWebScreen(viewModel: SignInWebViewModel) {
    val titleState by viewModel.getTitleData().observeAsState("")
    val isLoading by viewModel.getLoadingFlow().collectAsState()
    val toolbarState by viewModel.toolbarState.observeAsState()
    // Holds whether the dialog is visible, kept across recompositions; the dialog receives this
    // same state, so setting it to true shows the dialog.
    val popup = remember { mutableStateOf(false) }
    // Before the toolbar state first emits, it is null, so the icon falls back to CLOSE and
    // isCloseIcon starts out true.
    val toolbarIcon = toolbarState?.toolbarEndIcon ?: ToolbarEndIcon.CLOSE
    val isCloseIcon = toolbarIcon == ToolbarEndIcon.CLOSE || toolbarIcon == ToolbarEndIcon.CANCEL
    val isRegistrationRoute = viewModel.isRegistrationRoute()
    val isCancelPath = viewModel.isCancelPath()

    Scaffold(
        topBar = {
            FuseToolbar(
                state = ToolbarState(
                    endIcon = toolbarIcon,
                    title = titleState,
                    startActionCallBack = {
                        if (!viewModel.hasNavigatedBack) viewModel.navigateBack()
                    },
                    endActionCallBack = {
                        // Ask for confirmation instead of leaving straight away
                        if (isCloseIcon && (isRegistrationRoute || isCancelPath)) {
                            // Only opens the dialog; the stack is popped later, by the dialog's
                            // leave button.
                            popup.value = true
                        } else if (!viewModel.hasNavigatedBack) {
                            // Setting the flag before popping means a second tap finds it set and
                            // does not pop again.
                            viewModel.hasNavigatedBack = true
                            viewModel.getModalNavController()?.popBackStack()
                        }
                    },
                )
            )
        },
        backgroundColor = Color.White
    ) { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            // The scaffold's padding keeps the web view from sitting under the toolbar.
            TVGWebView(viewModel = viewModel, isLoading = isLoading)
        }
        // On a cancel path the dialog uses the cancel title; otherwise, including a registration
        // route, it uses the leave title.
        val alertTitle = if (isCancelPath) R.string.cancel_alert_title else R.string.leave_alert_title
        FuseErrorAlertDialog(
            showErrorState = popup,
            titleRes = alertTitle,
            messageRes = R.string.alert_message,
            positiveButton = ButtonConfig(
                R.string.alert_stay_button,
                button = FuseButton.ALERT_DIALOG_BUTTON
            ),
            negativeButton = ButtonConfig(
                textRes = R.string.alert_leave_button,
                button = FuseButton.ALERT_DIALOG_BUTTON,
                onClick = {
                    viewModel.getModalNavController()?.popBackStack()
                }
            ),
        )
    }
}
