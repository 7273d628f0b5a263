/*
 * Turns a boolean flag into a one-shot snackbar. While the caller's flag is true, a coroutine
 * shows the message through the scaffold's snackbar host and waits for it to close. However it
 * closes, the flag is set back to false. The next recomposition then drops the effect, and the
 * caller must set the flag to true again to show another message.
 */
package com.garbelio.fuse.components

import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garbelio.domain.R
import kotlinx.coroutines.launch

@Composable
fun MessageSnackBar(
    showState: MutableState<Boolean>,
    scaffoldState: ScaffoldState,
    message: String,
    actionLabel: String? = null,
    onActionClick: (() -> Unit)? = null
) {
    if (showState.value) {
        val scope = rememberCoroutineScope()
        // The suspend lambda is remembered under all of its inputs. A change to any of them gives
        // a new lambda, and the effect below restarts with the new text or handler.
        val showSnackbar = remember(scaffoldState, message, actionLabel, showState, onActionClick) {
            suspend {
                // showSnackbar suspends until the snackbar is dismissed or its action button is
                // tapped, then returns which of the two happened.
                when (scaffoldState
                    .snackbarHostState
                    .showSnackbar(
                        message = message,
                        actionLabel = actionLabel // shows a button with the text if not null
                    )
                ) {
                    SnackbarResult.Dismissed -> {
                        showState.value = false
                    }
                    // The action callback runs before the flag is cleared. When no callback is
                    // given, this branch only clears the flag.
                    SnackbarResult.ActionPerformed -> {
                        onActionClick?.invoke()
                        showState.value = false
                    }
                }
            }
        }

        // Keyed on the lambda, the effect runs once for each distinct set of inputs. If the flag
        // turns false first, leaving composition cancels the coroutine, and that also removes a
        // snackbar still on screen.
        LaunchedEffect(showSnackbar) {
            showSnackbar()
        }
    }
}

@Preview
@Composable
fun MessageSnackBarPreview() {
    val message =
        stringResource(id = R.string.error_generic_server_error)

    // A flag that starts true and a fresh scaffold state mean the generic server error text is
    // requested as soon as the effect runs.
    MessageSnackBar(
        showState = mutableStateOf(true),
        scaffoldState = ScaffoldState(
            drawerState = rememberDrawerState(DrawerValue.Closed),
            snackbarHostState = SnackbarHostState()
        ),
        message = message
    )
}
