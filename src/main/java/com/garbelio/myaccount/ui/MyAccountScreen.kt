/*
 * Composable screens for the account area. AuthRequiredScreen watches the navigation back stack;
 * when the current route is "account_screen", it uses the observed session status to choose
 * between the account web view and a login prompt. AccountScreen collects loading, dialog and
 * sign-out state from MyAccountViewModel and writes a toolbar state and a dialog-opening callback
 * back into it on each composition. The view model is the shared state: the web view, dialog
 * buttons, toolbar actions and back handling all call into it. Both screens turn secure screen
 * mode on when first composed, and system back in AccountScreen turns it off again.
 */
package com.garbelio.myaccount.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.components.MessageSnackBar
import com.garbelio.fuse.theme.screenBackgroundColor
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.login.ui.AuthenticationRequiredScreen
import com.garbelio.myaccount.R
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.myaccount.viewmodel.MyAccountViewModel
import com.garbelio.myaccount.viewmodel.SignOutViewState
import com.garbelio.webview.ui.TVGWebView

@Composable
fun AccountScreen(
    viewModel: MyAccountViewModel,
    biometrics: IBiometricsAuthenticator
) {

    // This runs on every recomposition, so the authenticator is handed to the view model again
    // each time the screen recomposes.
    viewModel.setBiometricsAuthenticator(biometrics)

    val loadingFlow = viewModel.getLoadingFlow().collectAsState()

    val dialogContent = viewModel.dialogContent.collectAsState()
    val signOutViewState = viewModel.signOutState.collectAsState()

    val scaffoldState = rememberScaffoldState()
    val showFlashDialog = remember { mutableStateOf(false) }
    val showSnackBar = remember { mutableStateOf(false) }

    // The snackbar flag mirrors the sign-out state during composition. It is true only while the
    // state is Error and is reset to false for any other state.
    if (signOutViewState.value == SignOutViewState.Error) {
        showSnackBar.value = true
    } else {
        showSnackBar.value = false
    }

    // Remembered per showFlashDialog holder, so the same lambda instance survives recompositions.
    // The view model invokes it to open the sign-out dialog.
    val showFlashDialogOnError = remember(showFlashDialog) {
        {
            showFlashDialog.value = true
        }
    }
    // This is reassigned on every composition, and the view model keeps a reference to a lambda
    // that writes this screen's local state.
    viewModel.showSignOutDialogAction = showFlashDialogOnError

    val title = viewModel.getTitleData().observeAsState("")
    val toolbarState = viewModel.toolbarState.observeAsState()
    // These defaults hold while toolbarState is null or either icon is null. For example, before
    // any state arrives the toolbar shows a close end icon and no start icon.
    var endButton = ToolbarEndIcon.CLOSE
    var startButton = ToolbarStartIcon.NONE
    if (toolbarState.value?.toolbarEndIcon != null) {
        endButton = toolbarState.value?.toolbarEndIcon!!
    }
    if (toolbarState.value?.toolbarStartIcon != null) {
        startButton = toolbarState.value?.toolbarStartIcon!!
    }
    // On the account page the web title is replaced by the shared account title
    val shouldDisplayTitle =
        viewModel.isOnMyAccountPage() && title.value != stringResource(R.string.my_account_web_title)
    // The shared account title is used only when the view model reports the account page and the
    // observed title differs from the web title string. Otherwise the observed title is shown,
    // which is "" until the LiveData emits.
    val displayTitle =
        if (shouldDisplayTitle) stringResource(com.garbelio.fuse.R.string.my_account_title) else title.value
    // The end action goes through the view model's navigateBack. The start action hides the
    // keyboard and then pops the main navigation controller directly, doing nothing if that
    // controller is null.
    viewModel.setToolbarState(
        ToolbarState(
            endIcon = endButton,
            startIcon = startButton,
            title = displayTitle,
            endActionCallBack = { viewModel.navigateBack() },
            startActionCallBack = {
                viewModel.hideKeyboard()
                viewModel.getMainNavigationController()?.popBackStack()
            },
        )
    )

    // System back first navigates through the view model and then turns secure screen mode off.
    BackHandler(true) {
        viewModel.navigateBack()
        viewModel.setSecureScreenState(false)
    }

    // The constant key runs this effect once per entry into composition. If the view model can
    // already go back at that point, onError is invoked immediately.
    LaunchedEffect(key1 = true) {
        viewModel.setSecureScreenState(true)
        if (viewModel.canGoBack()) {
            viewModel.onError()
        }
    }

    Scaffold(scaffoldState = scaffoldState, backgroundColor = screenBackgroundColor()) { innerPadding ->
        val screenModifier = Modifier.padding(innerPadding)
        // The dialog triple supplies the confirm button text (first), title (second) and message
        // (third). Only the positive button signs the user out; the negative button just shows OK.
        val dialogContents = dialogContent.value
        FuseErrorAlertDialog(
            showFlashDialog,
            titleRes = dialogContents.second,
            messageRes = dialogContents.third,
            negativeButton = ButtonConfig(
                textRes = android.R.string.ok,
                button = FuseButton.ALERT_DIALOG_BUTTON
            ),
            positiveButton = ButtonConfig(
                textRes = dialogContents.first,
                onClick = { viewModel.signOutUser() },
                button = FuseButton.ALERT_DIALOG_BUTTON
            )

        )
        Box(modifier = screenModifier) {
            TVGWebView(
                viewModel,
                isLoading = loadingFlow.value
            )
        }
        MessageSnackBar(showSnackBar, scaffoldState, stringResource(R.string.sign_out_error_message))
    }
}

@Composable
fun AuthRequiredScreen(
    navController: NavController,
    viewModel: AuthRequiredViewModel,
    accViewModel: MyAccountViewModel,
    biometrics: IBiometricsAuthenticator
) {
    LaunchedEffect(true) {
        viewModel.setSecureScreenState(true)
    }
    // The current entry's route gates all content. On any other route, or before an entry exists,
    // only the secure-screen effect runs.
    val backStackEntry = navController.currentBackStackEntryAsState()
    val parentId = backStackEntry.value?.destination?.route
    if (parentId == "account_screen") {
        val sessionStatus = viewModel.getSessionStatus().observeAsState()
        Box(modifier = Modifier.fillMaxWidth()) {
            // Only LoggedIn shows AccountScreen. Any other status, including null before the first
            // emission, shows the authentication prompt.
            when (sessionStatus.value) {
                is SessionStatus.LoggedIn ->
                    AccountScreen(
                        accViewModel,
                        biometrics
                    )
                else -> AuthenticationRequiredScreen(viewModel, navController)
            }
        }
    }
}
