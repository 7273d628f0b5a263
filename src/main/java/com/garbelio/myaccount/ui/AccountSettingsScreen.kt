/*
 * Builds the account settings screen. A route composable gets the view model through Hilt, sets
 * the toolbar once, passes the biometrics authenticator to the view model and then draws the
 * screen. The screen reads the biometrics opt-in flag and the sign-out dialog resource ids as
 * Compose state from view model flows. A local boolean state controls the sign-out confirmation
 * dialog. Tapping the sign-out row or the callback registered with the view model can set it true,
 * and confirming calls signOutUser.
 */
package com.garbelio.myaccount.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.commonui.AccountSettingItem
import com.garbelio.fuse.commonui.AccountSettingsHeader
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.theme.*
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.myaccount.R
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel

@Composable
fun AccountSettingsRoute(biometrics: IBiometricsAuthenticator) {
    val viewModel = hiltViewModel<AccountSettingsViewModel>()
    val screenTitle = stringResource(R.string.account_settings_title)
    // The constant key makes this block run once when the route enters composition, not on each
    // recomposition. The title is resolved outside the block because stringResource is composable
    // and cannot be called inside the coroutine.
    LaunchedEffect(true) {
        viewModel.setToolbarState(ToolbarState(
            title = screenTitle,
            startActionCallBack = { viewModel.getNavHostController()?.navigateUp() },
            startIcon = ToolbarStartIcon.BACK_ARROW
        ))
    }
    // This call sits in the composable body, so it runs again on every recomposition of the route,
    // not just once.
    viewModel.enableBiometrics(biometrics = biometrics)

    AccountSettingsScreen(viewModel)
}

@Composable
fun AccountSettingsScreen(viewModel: AccountSettingsViewModel) {

    // collectAsState turns the flow into state, so each emission recomposes the switch. The switch
    // shows only what the flow emits, so it flips only after the view model publishes a new value.
    val isBiometricSwitchChecked by viewModel.getBiometricsOptedIn().collectAsState()
    // The triple holds the title (first), the message (second) and the confirm button label
    // (third) for the sign-out dialog.
    val signOutAlertDialog by viewModel.getSignOutMessageIds().collectAsState()
    // remember keeps the flag across recompositions but not when the screen leaves composition,
    // since it is not saveable state.
    val showSignOutDialog = remember { mutableStateOf(false) }
    // The lambda is registered again on every recomposition. When the view model invokes it, the
    // dialog opens just as it does when the sign-out row is tapped.
    viewModel.setSignOutDialogAction {
        showSignOutDialog.value = true
    }

    LaunchedEffect(true) {
        viewModel.trackLoginSecurityScreen()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccountSettingsHeader(title = stringResource(R.string.security_header))
            // The switch and the whole row both go through toggleBiometrics. The row passes the
            // negated current value, so if the switch is checked, a tap calls
            // toggleBiometrics(false).
            AccountSettingItem(
                text = stringResource(id = R.string.biometrics_title),
                action = {
                    Switch(
                        checked = isBiometricSwitchChecked,
                        onCheckedChange = { isChecked ->
                            viewModel.toggleBiometrics(isChecked)
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = SwitchCheckedThumb,
                            checkedTrackColor = SwitchCheckedTrack,
                            uncheckedThumbColor = SwitchUncheckedThumb,
                            uncheckedTrackColor = SwitchUncheckedTrack,
                        )
                    )
                },
                clickable = {
                    viewModel.toggleBiometrics(!isBiometricSwitchChecked)
                }
            )
            AccountSettingsHeader(stringResource(R.string.account_header))
            val logOutTitle = stringResource(R.string.sign_out_title)
            AccountSettingItem(
                text = logOutTitle,
                action = {
                    Icon(
                        imageVector = Icons.Filled.Logout,
                        contentDescription = null,
                        tint = IconTint,
                    )
                },
                clickable = {
                    showSignOutDialog.value = true
                }
            )
        }
    }
    // The dialog is a sibling of the Box, and its visibility depends only on showSignOutDialog. It
    // takes the title, message and confirm label from the triple, and its cancel button uses the
    // platform's standard cancel string.
    FuseErrorAlertDialog(
        showErrorState = showSignOutDialog,
        titleRes = signOutAlertDialog.first,
        messageRes = signOutAlertDialog.second,
        positiveButton = ButtonConfig(
            textRes = signOutAlertDialog.third,
            onClick = {
                viewModel.signOutUser()
            },
            button = FuseButton.ALERT_DIALOG_BUTTON
        ),
        negativeButton = ButtonConfig(
            textRes = android.R.string.cancel,
            button = FuseButton.ALERT_DIALOG_BUTTON
        )
    )
}
