/*
 * Renders the sign-in form and keeps it in sync with the view model. LoginPageItem collects four
 * view-model flows and hands their current values to SignInScreen, which owns the field text as
 * local Compose state. Every edit, autofill and submit is reported back through the ILoginPage
 * callback. The screen reacts to a security prompt by swapping the identifier label and resetting
 * fields, and to an Error view state by showing HandleSignInStatus, whose retry resubmits the
 * current field values. outOfZoneState is shared by the identifier, password and submit handlers
 * to decide when that prompt may reset the fields.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.garbelio.login.ui.login

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.ServiceException
import com.garbelio.domain.keyboard.keyboardAsState
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseEditText
import com.garbelio.fuse.components.FusePasswordEditText
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.LinkTextColor
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.fuse.utils.autofill
import com.garbelio.fuse.utils.returnEmailKeyboardOption
import com.garbelio.fuse.utils.returnPasswordKeyboardOption
import com.garbelio.fuse.utils.returnPostCodeKeyboardOption
import com.garbelio.login.R
import com.garbelio.login.viewmodel.SecurityPromptModal
import com.garbelio.login.viewmodel.SignInViewModel
import com.garbelio.login.viewmodel.SignInViewModel.Credential
import com.garbelio.login.viewmodel.SignInViewState
import java.util.Locale

/**
 * The sign in page item
 */
@Composable
fun LoginPageItem(viewModel: SignInViewModel) {
    // Each flow is collected as Compose state, so any new emission recomposes SignInScreen with
    // the latest value; the four values are read together and passed down unchanged.
    val viewState by viewModel.viewStateFlow.collectAsState()
    val errors by viewModel.errorsFlow.collectAsState()
    val securityPromptState by viewModel.securityPromptModalFlow.collectAsState()
    val remembered by viewModel.rememberedCredentialsFlow.collectAsState()

    SignInScreen(viewModel, viewState, errors, securityPromptState, remembered)

}

/**
 * Returns the padding for the form column. On API 30 and above it is derived from the keyboard
 * state. Below that, the incoming padding is returned unchanged and the window's soft input mode
 * is switched so the system resizes the layout instead.
 */
@Composable
private fun getSignInPadding(values: PaddingValues) : PaddingValues {
    var innerPadding = values

    innerPadding = if (Build.VERSION.SDK_INT >= 30) {
        // Reading keyboardAsState here makes the padding follow keyboard changes by recomposition;
        // 10.dp and the scaffold padding are handed to getPadding as its inputs.
        keyboardAsState().value.getPadding(10.dp, innerPadding)
    } else {

        // The composable must be hosted where LocalContext is an Activity, otherwise this cast
        // throws ClassCastException on devices below API 30.
        val activity = LocalContext.current as Activity
        val window = activity.window

        // Resize for the keyboard once created, pan again when destroyed
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the
                    // scrollable column can bring the focused field into view.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // Restores pan mode on destroy, so other screens in the same window do not
                    // keep the resize behaviour.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }

                else -> {
                }
            }
        }

        innerPadding
    }

    return innerPadding

}

/**
 * Stateless about the view model: all input arrives as parameters and all actions go out through
 * callback, which lets the previews drive it with fixed values. Field text lives in remembered
 * state inside the scaffold content.
 */
@Composable
fun SignInScreen(
    callback: ILoginPage,
    viewState: SignInViewState,
    validations: Map<Credential, Int>,
    securityPromptState: SecurityPromptModal,
    rememberedCredentials: Pair<String, String>
) {

    // Shared with HandleSignInStatus, which is given it for showing sign-in errors.
    val scaffoldState = rememberScaffoldState()

    // A constant key means the tab is tracked once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        callback.trackSignInTab()
    }

    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = Color.White
    ) { innerPadding ->

        val scrollState = rememberScrollState()

        // Must be called inside the scaffold content so the scaffold's insets are combined with
        // the keyboard handling before being applied as column padding.
        val paddingValues=getSignInPadding(innerPadding)
        Column (
            modifier = Modifier
                .background(Color.White)
                .fillMaxHeight()
                .verticalScroll(scrollState)
                .padding(paddingValues)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The identifier and postcode start from the remembered credentials and the password
            // always starts empty. Because remember has no key, a later change to
            // rememberedCredentials does not overwrite text already shown.
            val identifierState = remember { mutableStateOf(rememberedCredentials.first) }
            val passwordState = remember { mutableStateOf("") }

            val postcodeState = remember { mutableStateOf(rememberedCredentials.second) }

            // Becomes true when the user edits the identifier or password and false again after
            // submitting. While it is false, a security prompt is allowed to reset the fields.
            val outOfZoneState = remember { mutableStateOf(false) }

            val identifierHint = stringResource(R.string.email_or_account_number)
            // Holds the identifier field's label, not its text. It starts as the hint and is
            // replaced by the prompt of a Message security prompt.
            val identifierText = remember { mutableStateOf(identifierHint) }

            // Remembered against the states it touches, so the same lambda is reused across
            // recompositions. Example: a Message prompt arrives with outOfZoneState false, so the
            // label becomes the prompt, the identifier returns to rememberedCredentials.first and
            // the password is cleared. Once the user types, outOfZoneState is true and the fields
            // stay as typed.
            val onOutOfZoneStatesAction: (String) -> Unit = remember(
                outOfZoneState, identifierText, identifierState, rememberedCredentials, passwordState
            ) {
                { inputPrompt: String ->
                    if(!outOfZoneState.value){
                        identifierText.value = inputPrompt
                        identifierState.value = rememberedCredentials.first
                        passwordState.value = ""
                    }
                }
            }


            // Only Message and InvalidBiometrics produce an alert above the fields; every other
            // prompt state shows nothing.
            when(securityPromptState) {
                is SecurityPromptModal.Message -> {
                    ForgotAccountNumber(securityPromptState, onOutOfZoneStatesAction, { callback.onForgotAccountNumber() })
                }
                is SecurityPromptModal.InvalidBiometrics -> {
                    // Uses the callback's biometrics message and falls back to the bundled string
                    // resource when that message is empty.
                    FuseAlert(modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        )
                        .testTag("invalid_biometric_message"),
                        text = callback.getInvalidBiometricsMessage().ifEmpty { stringResource(R.string.invalid_biometrics_message) },
                        type = FuseAlertType.INFORMATION)
                }
                else -> {} // Do nothing
            }

            // The receiver supplies the label and identifierState supplies the text. A missing map
            // entry gives null, which means the field shows no error.
            identifierText.IdentifierEditText(
                identifierState,
                outOfZoneState,
                callback,
                validations[Credential.IDENTIFICATION],
                viewState
            )

            passwordState.PasswordEditText(
                outOfZoneState,
                callback,
                validations[Credential.PASSWORD],
                viewState
            )

            postcodeState.PostcodeEditText(
                callback,
                validations[Credential.POSTCODE],
                viewState
            )

            // Receives all three field states so it submits exactly what is on screen and can
            // clear outOfZoneState afterwards.
            callback.SignInButton(
                identifierState,
                passwordState, postcodeState,
                outOfZoneState,
                viewState
            )


            callback.ForgottenPasswordText()

            (viewState as? SignInViewState.Error)?.let { state ->
                val showErrorState = remember { mutableStateOf(true) }

                // Shown only while the view state is Error. showErrorState is remembered inside
                // this branch, so it starts true again each time the Error state enters
                // composition. The retry lambda reads the states at call time, so it resubmits the
                // current field values.
                HandleSignInStatus(
                    state.status, showErrorState, scaffoldState, {
                        callback.onSubmitCredentials(
                            identifierState.value,
                            passwordState.value,
                            postcodeState.value
                        )
                    }
                )
            }

            // Reports ON_STOP so the callback can react when the screen leaves the foreground.
            OnLifecycleEvent { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        callback.onScreenStopped()
                    }

                    else -> {
                    }
                }
            }

        }
    }
}

/**
 * Shows the prompt's message with a button that runs forgotButtonAction. It also pushes the
 * prompt's input text into the caller's reset action.
 */
@Composable
fun ForgotAccountNumber(
    state: SecurityPromptModal.Message,
    onOutOfZoneStatesAction: (String) -> Unit,
    forgotButtonAction: () -> Unit
) {
    FuseAlert(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .testTag("forgot_account_message"),
        text = state.message,
        type = FuseAlertType.INFORMATION,
        config = ButtonConfig(
            text = stringResource(id = R.string.forgot_account_number),
            onClick = forgotButtonAction,
            button = FuseButton.SECONDARY,
            testTag = "forgot_account_number_button"
        )
    )

    // Runs on every composition of this alert, so the field reset in SignInScreen is re-applied
    // whenever outOfZoneState is false.
    onOutOfZoneStatesAction(stringResource(state.inputPrompt))
}

@Composable
private fun ILoginPage.ForgottenPasswordText() {
    // Underlined link-coloured text; a tap anywhere on it calls onForgotPassword on the receiver.
    FuseText(text = stringResource(id = R.string.forgotten_password),
        modifier = Modifier
            .padding(
                start = 8.dp,
                top = 28.dp,
                end = 8.dp
            )
            .clickable { onForgotPassword() }
            .testTag("login_forgot_password"),
        color = LinkTextColor,
        style = TextStyle(textDecoration = TextDecoration.Underline)
    )
}

@Composable
private fun ILoginPage.SignInButton(
    identifierState: MutableState<String>,
    passwordState: MutableState<String>,
    postcodeState: MutableState<String>,
    outOfZoneState: MutableState<Boolean>,
    viewState: SignInViewState
) {
    // Taken here so the click handler can drop focus and close the keyboard after submitting.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The click order is: clear focus, submit the three current values, clear outOfZoneState so a
    // returned security prompt can reset the fields, then hide the keyboard. The button is
    // disabled while the view state is Loading.
    FuseButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp
            )
            .testTag("login_sign_in_button"),
        onClick = {
            focusManager.clearFocus()
            onSubmitCredentials(
                identifierState.value,
                passwordState.value,
                postcodeState.value
            )
            outOfZoneState.value = false
            keyboardController?.hide()
        },
        enabled = viewState != SignInViewState.Loading,
        text = stringResource(R.string.sign_in),
        buttonType = FuseButton.PRIMARY
    )
}

@Composable
private fun MutableState<String>.PostcodeEditText(
    callback: ILoginPage,
    validation: Int?,
    viewState: SignInViewState
) {
    // The field displays the postcode uppercased, but state and the callback receive the text as
    // typed or autofilled. Editing the postcode does not touch outOfZoneState.
    FuseEditText(
        label = stringResource(R.string.postcode),
        value = value.uppercase(Locale.ROOT),
        onValueChange = {
            value = it
            callback.onCredentialChanged(
                Credential.POSTCODE,
                it
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 12.dp,
                end = 8.dp
            )
            .testTag("login_postcode")
            .autofill(
                listOf(AutofillType.PostalCode),
                {
                    // Autofill goes through the same path as typing, so the view model also sees
                    // autofilled postcodes.
                    value = it
                    callback.onCredentialChanged(Credential.POSTCODE, it)
                }
            ),
        isError = validation != null,
        errorMessage = validation?.let { stringResource(it) } ?: "",
        keyboardOptions = returnPostCodeKeyboardOption(),
        enabled = viewState != SignInViewState.Loading
    )
}

@Composable
private fun MutableState<String>.PasswordEditText(
    outOfZoneState: MutableState<Boolean>,
    callback: ILoginPage,
    validation: Int?,
    viewState: SignInViewState
) {
    // Typing a password sets outOfZoneState, which stops a security prompt from clearing the
    // fields. Autofill does not set it.
    FusePasswordEditText(
        label = stringResource(R.string.password),
        value = value,
        onValueChange = {
            value = it
            outOfZoneState.value = true

            callback.onCredentialChanged(Credential.PASSWORD, value)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 12.dp,
                end = 8.dp
            )
            .testTag("login_password")
            .autofill(
                listOf(AutofillType.Password),
                {
                    // Autofilled passwords are reported like typed ones so validation runs on them
                    // too.
                    value = it
                    callback.onCredentialChanged(Credential.PASSWORD, it)
                }
            ),
        isError = validation != null,
        errorMessage = validation?.let { stringResource(it) } ?: "",
        keyboardOptions = returnPasswordKeyboardOption(),
        enabled = viewState != SignInViewState.Loading
    )
}

/**
 * The receiver is the label state, while identifierState holds the entered text, so the prompt can
 * relabel the field without changing its contents.
 */
@Composable
private fun MutableState<String>.IdentifierEditText(
    identifierState: MutableState<String>,
    outOfZoneState: MutableState<Boolean>,
    callback: ILoginPage,
    validation: Int?,
    viewState: SignInViewState
) {
        // Typing sets outOfZoneState to true but autofill does not. Both paths update
        // identifierState and notify the callback with the identification credential.
        FuseEditText(
            label = value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    top = 24.dp,
                    end = 8.dp
                )
                .testTag("login_email_or_number")
                .autofill(
                    listOf(AutofillType.EmailAddress),
                    {
                        identifierState.value= it
                        callback.onCredentialChanged(Credential.IDENTIFICATION, it)
                    }
                ),
            value = identifierState.value,
            onValueChange = {
                identifierState.value= it
                outOfZoneState.value = true
                callback.onCredentialChanged(Credential.IDENTIFICATION, it)
            },
            isError = validation!=null,
            errorMessage = validation?.let{ stringResource(it)  } ?: "",
            keyboardOptions = returnEmailKeyboardOption(),
            enabled = viewState != SignInViewState.Loading
        )
}

/**
 * The sign in screen preview
 */
@Composable
@Preview
fun SignInScreenPreview() {
    // Empty view state, no validation errors, no prompt and empty remembered values: the plain
    // form.
    SignInScreen(
        PreviewLogin(),
        SignInViewState.Empty,
        emptyMap(),
        SecurityPromptModal.Empty,
        Pair("", "")
    )
}

/**
 * The sign in screen error handling preview
 */
@Composable
@Preview
fun SignInScreenErrorStatePreview() {
    // The error carries only a message text, which is enough for HandleSignInStatus to show in the
    // preview.
    val error = ServiceException(object : IRemoteError {
        override val errorButtonLabel: String = ""
        override val errorCode: String = ""
        override val errorImage: String = ""
        override val errorMessage: String =
            "The log in details provided do not match our records, please try again. " +
                "After 5 incorrect attempts we will lock your account and send you an email advising you what to do next."
        override val errorTitle: String = ""
    })

    SignInScreen(
        PreviewLogin(),
        SignInViewState.Error(SignInStatus.Error(error)),
        emptyMap(),
        SecurityPromptModal.Empty,
        Pair("", "")
    )
}

/**
 * The sign in screen error validation preview
 */
@Composable
@Preview
fun SignInScreenValidationPreview() {
    // One string resource per credential, so all three fields render in their error state at once.
    SignInScreen(
        PreviewLogin(),
        SignInViewState.Empty,
        mapOf(
            Credential.IDENTIFICATION to R.string.identifier_validation_error,
            Credential.PASSWORD to R.string.password_validation_error,
            Credential.POSTCODE to R.string.postcode_validation_error
        ),
        SecurityPromptModal.Empty,
        Pair("", "")
    )
}

@Composable
@Preview
fun SignInScreenBlacklistedStatePreview() {
    // A Message prompt with the blacklisted reason, showing the alert and the account-number
    // prompt as the identifier label.
    SignInScreen(
        PreviewLogin(),
        SignInViewState.Empty,
        emptyMap(),
        SecurityPromptModal.Message(
            message = "For your security, we now need you to login with your account number",
            SignInStatus.AccountNumberRequired.Reason.BLACKLISTED,
            inputPrompt = R.string.account_number_prompt
        ),
        Pair("", "")
    )
}

@Composable
@Preview
fun SignInScreenOutOfZoneStatePreview() {
    // Same message and prompt as the blacklisted preview; only the reason differs, to show that
    // reason with the same alert.
    SignInScreen(
        PreviewLogin(),
        SignInViewState.Empty,
        emptyMap(),
        SecurityPromptModal.Message(
            message = "For your security, we now need you to login with your account number",
            SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE,
            inputPrompt = R.string.account_number_prompt
        ),
        Pair("", "")
    )
}
