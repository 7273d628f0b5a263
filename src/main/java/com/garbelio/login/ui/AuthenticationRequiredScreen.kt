/*
 * Shows a centred full-screen prompt saying sign-in is required, with a lock icon, a description,
 * a sign-in button and a help item. Every action goes out through the IAuthenticationRequired
 * callback. It sets the toolbar title and records a screen view when first shown, and it forwards
 * the button and help clicks. The NavController may be null and is only used by the back handler,
 * which is created disabled.
 */
package com.garbelio.login.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R as FuseR
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.IconTextListItem
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.contentColor
import com.garbelio.login.R

/**
 * Generic screen to be shown when a user encounters a secure page that requires
 *  authentication but does not appear to be authenticated
 */
@Composable
fun AuthenticationRequiredScreen(
    callback: IAuthenticationRequired,
    controller: NavController?
) {
    // The context is read here because the LaunchedEffect body is not composable and so cannot
    // call stringResource; the title is read through the context's resources instead.
    val context = LocalContext.current
    // The constant key runs this effect once each time the screen enters composition, so
    // recompositions do not reset the toolbar or log the screen again.
    LaunchedEffect(key1 = true) {
        callback.setToolbarState(ToolbarState(
            title = context.resources.getString(FuseR.string.authentication_required_title)))
        callback.trackScreen(screen = "Auth Required Screen")
    }
    Scaffold(
        backgroundColor = backgroundColor()
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                Icons.Filled.Lock,
                null,
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 40.dp)
                    .size(120.dp)
                    .testTag("authentication_required_icon"),
                tint = contentColor()
            )

            FuseText(
                text = stringResource(R.string.authentication_required_description),
                modifier = Modifier.testTag("authentication_required_description"),
                fontSize = 16.sp,
                color = contentColor()
            )

            FuseButton(
                text = stringResource(FuseR.string.sign_in_button_label),
                onClick = { callback.onSignInClicked() },
                modifier = Modifier
                    .fillMaxWidth(.8f)
                    .padding(top = 28.dp, bottom = 32.dp)
                    .testTag("authentication_required_sign_in_button"),
                buttonType = FuseButton.PRIMARY
            )

            IconTextListItem(
                modifier = Modifier
                    .fillMaxWidth(.95f)
                    .testTag("authentication_required_help"),
                string = stringResource(R.string.authentication_required_help),
                onClick = { callback.onHelpClicked() }
            )
            // This runs as part of composing the column, unlike the one-shot effect above, so it
            // is called again on every recomposition of this content.
            callback.onScreenEntered()
        }

        // Disabled, so back presses are not intercepted on this screen
        BackHandler(enabled = false) {
            // When enabled, this would navigate up first and then clear the secure-screen state; a
            // null controller skips the navigation but still clears the state.
            controller?.navigateUp()
            callback.setSecureScreenState(false)
        }
    }
}

/**
 * The preview passes a no-op callback and a null controller, which is why the controller parameter
 * is nullable.
 */
@Preview(showBackground = true)
@Composable
private fun LoginScreenPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        AuthenticationRequiredScreen(PreviewAuthenticationRequired(), null)
    }
}
