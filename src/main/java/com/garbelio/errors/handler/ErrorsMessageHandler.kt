package com.garbelio.errors.handler

import android.util.Log
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.garbelio.domain.R
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.components.MessageSnackBar
import com.garbelio.fuse.utils.ButtonConfig
import java.net.ConnectException
import com.garbelio.handler.R as HandlerR

/**
 * Renders appropriate UI feedback (Snackbar or AlertDialog) based on the sign-in status.
 *
 * This function evaluates the [status] and handles different error types:
 * - **Biometric Errors**: Shows dialogs for the codes "SD201" and "SD200", otherwise a snackbar with the status message.
 * - **Network Errors**: Displays a network error snackbar.
 * - **Service Exceptions**: Shows the specific error title and message from the backend.
 * - **Generic Errors**: Shows the generic server error message with an action that executes [onDismiss].
 *
 * @param status The current [SignInStatus] representing the authentication outcome.
 * @param showErrorState State controlling the visibility of the error UI components.
 * @param scaffoldState State used to display Snackbars.
 * @param onDismiss Callback executed by the snackbar action shown for unhandled errors.
 */
@Composable
internal fun HandleSignInStatus(status: SignInStatus, showErrorState: MutableState<Boolean>, scaffoldState: ScaffoldState, onDismiss: () -> Unit = {}) {
    // Returning before any stringResource call means nothing is resolved or shown while the error
    // UI is hidden. Setting the state back to true makes the current status render again.
    if (!showErrorState.value) return

    // Resolved once because both the UnknownIssue branch and the fallback exception branch show
    // this same text.
    val genericErrorString =  stringResource(id = R.string.error_generic_server_error)

    when (status) {
        is SignInStatus.UnknownIssue -> {
            // General Server/System error
            MessageSnackBar(showErrorState, scaffoldState, genericErrorString,)
        }
        is SignInStatus.Error -> {
            when (val error = status.error) {
                // Network connectivity issues
                is ConnectException -> {
                    val netErrorMsg = stringResource(id = R.string.error_network_error)
                    MessageSnackBar(showErrorState, scaffoldState, netErrorMsg)
                }
                // Errors returned from the service layer
                is ServiceException -> {
                    // Title and message come straight from the service response, so no local
                    // string resource is involved. Empty response fields would reach the dialog as
                    // they are.
                    FuseErrorAlertDialog(
                        showErrorState = showErrorState,
                        title = error.response.errorTitle,
                        message = error.response.errorMessage,
                        positiveButton = ButtonConfig(HandlerR.string.error_dialog_positive_button, button = FuseButton.ALERT_DIALOG_BUTTON)
                    )
                }
                // Fallback for any other unhandled exceptions
                else -> {
                    // This is the only branch that receives onDismiss. The label and callback go
                    // to the snackbar as its action, so the default empty lambda gives an action
                    // that does nothing.
                    val retryLabel = stringResource(id = HandlerR.string.error_snackbar_action)
                    MessageSnackBar(
                        showErrorState,
                        scaffoldState,
                        genericErrorString,
                        retryLabel,
                        onDismiss
                    )
                }
            }
        }
        is SignInStatus.DeviceVerificationRequired -> {
            FuseErrorAlertDialog(
                showErrorState = showErrorState,
                title = status.title,
                message = status.message,
                positiveButton = ButtonConfig(HandlerR.string.error_dialog_positive_button, button = FuseButton.ALERT_DIALOG_BUTTON),
            )
        }
        is SignInStatus.BiometricAuthError -> {
            // Codes are matched as exact, case-sensitive strings. Any other value, including a
            // different case, falls through to the plain snackbar.
            when (status.errorCode) {

                "SD201" -> {
                    FuseErrorAlertDialog(showErrorState = showErrorState,
                        messageRes = HandlerR.string.biometric_error_sd201_message,
                        titleRes = HandlerR.string.biometric_error_sd201_title,
                        positiveButton = ButtonConfig(
                            HandlerR.string.biometric_error_sd201_button,
                            button = FuseButton.ALERT_DIALOG_BUTTON,
                            onClick = { status.retryAction(status.errorCode) }),
                        onDismiss = { status.dismissAction(status.errorCode) }
                    )
                }
                "SD200" -> {
                    // The SD200 message is a format resource filled with status.phoneNumber. This
                    // dialog alone adds a negative button using the platform cancel string.
                    FuseErrorAlertDialog(
                        titleRes = HandlerR.string.biometric_error_sd200_title,
                        showErrorState = showErrorState,
                        message = stringResource(
                            id = HandlerR.string.biometric_error_sd200_message,
                            status.phoneNumber
                        ),
                        positiveButton = ButtonConfig(
                            HandlerR.string.biometric_error_sd200_button,
                            button = FuseButton.ALERT_DIALOG_BUTTON,
                            onClick = { status.retryAction(status.errorCode) }),
                        negativeButton = ButtonConfig(
                            android.R.string.cancel,
                            button = FuseButton.ALERT_DIALOG_BUTTON,
                            onClick = { status.dismissAction(status.errorCode) }),
                        onDismiss = { status.dismissAction(status.errorCode) }
                    )
                }
                // Any other biometric error code: show the status message
                else -> {
                    // Unrecognised biometric codes show the status message as given, with no
                    // action button.
                    MessageSnackBar(
                        showErrorState,
                        scaffoldState,
                        status.errorString
                    )
                }
            }
        }


        else -> {
            // Any other status produces no visible UI and is only logged at debug level.
            // showErrorState is left unchanged here.
            Log.d("HandleStatus", "status $status")
        }
    }
}
