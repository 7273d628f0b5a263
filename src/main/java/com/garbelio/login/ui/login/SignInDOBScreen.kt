/*
 * Renders the date-of-birth step of sign-in as a Compose screen, with three dropdowns for day,
 * month and year, an error area and a submit button. Each pick is stored in remembered state and
 * written into one shared, non-lenient Calendar, which both the button and the error handler's
 * callback pass to setDateOfBirth. Events go out through ISignInDOBScreen: onScreenShown once on
 * entry, onDateFieldChanged after each pick and onBack from the toolbar. Results come back as the
 * viewState parameter, which selects the error and loading presentation. The preview functions
 * render the screen in an empty state, a service-error state and a validation-error state.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseDropDown
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.login.R as LR
import com.garbelio.login.viewmodel.ISignInDOBScreen
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.platform.utils.collections.prepend

import java.util.Calendar

/**
 * Renders the screen in the idle state, SignInViewState.Empty, so no error text, alert or loading
 * indicator appears.
 */
@Composable
fun PreviewSignInDOBScreen() {
    val screen = PreviewSignInDOBScreenInterface()
    SignInDOBScreen(screen, SignInViewState.Empty)
}

@Preview(device = Devices.NEXUS_10)
@Composable
fun PreviewSignInDOBServiceExceptionStateScreen() {
    val screen = PreviewSignInDOBScreenInterface()
    // Only errorMessage is filled in. Wrapping this object in a ServiceException sends the screen
    // down its FuseAlert branch rather than to HandleSignInStatus.
    val streetError = object : IRemoteError {
        override val errorCode: String = ""
        override val errorTitle: String = ""
        override val errorMessage: String =
            "The log in details provided do not match our records, please try again. After 5 incorrect attempts we will lock your account and send you an email advising you what to do next."
        override val errorImage: String = ""
        override val errorButtonLabel: String = ""
    }
    SignInDOBScreen(screen, SignInViewState.Error(SignInStatus.Error(ServiceException(streetError))))
}

@Preview(device = Devices.NEXUS_10)
@Composable
fun PreviewSignInDOBValidationErrorStateScreen() {
    val screen = PreviewSignInDOBScreenInterface()
    // ValidationError shows the red inline text and puts all three dropdowns into their error
    // look.
    SignInDOBScreen(screen, SignInViewState.Error(SignInStatus.ValidationError))
}

@Composable
fun SignInDOBScreen(
    viewModel: ISignInDOBScreen,
    viewState: SignInViewState
) {
    // Minus one marks a field the user has not picked yet; day, month and year all start in this
    // state.
    val day = remember { mutableStateOf(-1) }
    val month = remember { mutableStateOf(-1) }
    val year = remember { mutableStateOf(-1) }
    // The Calendar is created once and kept across recompositions. The dropdown callbacks change
    // its fields in place, and this does not write to the MutableState, so it does not trigger a
    // recomposition. Because it is non-lenient, an impossible combination is rejected when
    // Calendar next computes its time instead of rolling over into the next month.
    val calendar = remember {
        mutableStateOf(Calendar.getInstance().apply {
            isLenient = false
        }.also { it.set(day.value, month.value, year.value) })
    }
    val scaffoldState = rememberScaffoldState()
    // Only an Error status whose error is a ServiceException counts here. Other Error causes are
    // passed to HandleSignInStatus further down.
    val isErrorServiceState = viewState is SignInViewState.Error && viewState.status is SignInStatus.Error && viewState.status.error is ServiceException
    // Flags the dropdowns for a validation failure or a service failure. Any other error cause
    // leaves them in their normal look.
    val isErrorState = viewState is SignInViewState.Error && (viewState.status is SignInStatus.ValidationError || isErrorServiceState)
    // The constant key means onScreenShown runs once, when the screen enters composition, and not
    // on later recompositions.
    LaunchedEffect(true) {
        viewModel.onScreenShown()
    }
    val backgroundColor = Color.White
    Scaffold(scaffoldState = scaffoldState, topBar = {
        FuseToolbar(
            state = ToolbarState(
                endIcon = ToolbarEndIcon.CLOSE,
                title = stringResource(LR.string.sign_in_dob_toolbar_title),
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = {
                    viewModel.onBack()
                },
                endActionCallBack = {
                    viewModel.onBack()
                }
            )
        )
    },
        backgroundColor = backgroundColor,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FuseText(
                    modifier = Modifier
                        .padding(16.dp, 8.dp, 16.dp, 8.dp)
                        .testTag("sign_in_dob_message"),
                    text = stringResource(LR.string.sign_in_dob_message)
                )
                FuseText(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .testTag("sign_in_dob_title"),
                    text = stringResource(LR.string.sign_in_dob_title),
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp
                )
                // The three columns each have weight 1f, so the day, month and year pickers share
                // the row width equally.
                Row(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The selected index itself is stored as DAY_OF_MONTH, so the positions in
                        // dayOptions decide which day number reaches the Calendar.
                        FuseDropDown(
                            modifier = Modifier.padding(8.dp, 8.dp, 4.dp, 8.dp).testTag("sign_in_dob_days"),
                            label = stringResource(LR.string.sign_in_dob_day_label),
                            items = viewModel.dayOptions,
                            isError = isErrorState,
                            onValueChange = { index, _ ->
                                day.value = index
                                calendar.value.set(Calendar.DAY_OF_MONTH, day.value)
                                viewModel.onDateFieldChanged()
                            }
                        )
                    }

                    // The blank entry at the front lets the dropdown show an unselected month. The
                    // index - 1 below depends on exactly one entry coming before the array's
                    // months.
                    val months = stringArrayResource(LR.array.months).toList().prepend("")
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The month index is shifted down by one. Index 1 becomes 0, Calendar's
                        // first month, and the blank at index 0 becomes -1, the unpicked marker.
                        FuseDropDown(
                            modifier = Modifier.padding(4.dp, 8.dp, 4.dp, 8.dp).testTag("sign_in_dob_months"),
                            label = stringResource(LR.string.sign_in_dob_month_label),
                            items = months,
                            isError = isErrorState,
                            onValueChange = { index, _ ->
                                month.value = index - 1
                                calendar.value.set(Calendar.MONTH, month.value)
                                viewModel.onDateFieldChanged()
                            }
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The year comes from the shown text, not the index. Text that is not a
                        // number, such as a blank entry, falls back to -1.
                        FuseDropDown(
                            modifier = Modifier.padding(4.dp, 8.dp, 8.dp, 8.dp).testTag("sign_in_dob_years"),
                            label = stringResource(LR.string.sign_in_dob_year_label),
                            items = viewModel.yearOptions,
                            isError = isErrorState,
                            onValueChange = { _, value ->
                                year.value = value.toIntOrNull() ?: -1
                                calendar.value.set(Calendar.YEAR, year.value)
                                viewModel.onDateFieldChanged()
                            }
                        )
                    }

                }
                // Only the Error state draws anything here. Loading is shown on the button, and
                // every other state leaves this area empty.
                when (viewState) {
                    is SignInViewState.Error -> {
                        when (viewState.status) {
                            is SignInStatus.ValidationError -> {
                                // Aligned to the start with extra left padding, so the message
                                // sits beneath the dropdown row rather than centred.
                                FuseText(
                                    modifier = Modifier.padding(start = 32.dp).align(Alignment.Start).testTag("sign_in_dob_error_text"),
                                    text = stringResource(LR.string.sign_in_dob_error),
                                    color = Color.Red
                                )
                            }
                            is SignInStatus.Error -> {
                                // Service failures show their exception message in an inline
                                // alert. A null message shows an empty alert rather than none.
                                if (viewState.status.error is ServiceException) {
                                    FuseAlert(
                                        modifier = Modifier.padding(horizontal = 16.dp).testTag("errors_alert_message_dob"),
                                        text = viewState.status.error.message ?: "",
                                        type = FuseAlertType.ERROR
                                    )
                                } else {
                                    // Other error causes go to the shared sign-in error handler.
                                    // It gets a visibility flag that starts as true and the
                                    // scaffold state. Its callback sends the current Calendar to
                                    // setDateOfBirth again. The flag is remembered inside this
                                    // branch, so it resets once the screen leaves this error
                                    // state.
                                    HandleSignInStatus(
                                        viewState.status,
                                        remember { mutableStateOf(true) },
                                        scaffoldState
                                    ) { viewModel.setDateOfBirth(calendar.value) }
                                }

                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }

                //sign In button:
                FuseButton(
                    modifier = Modifier.fillMaxWidth()
                        .padding(16.dp, 16.dp, 16.dp, 0.dp).testTag("sign_in_dob_next_button"),
                    onClick = {
                        viewModel.setDateOfBirth(calendar.value)
                    },
                    text = stringResource(LR.string.sign_in_dob_next),
                    buttonType = FuseButton.PRIMARY,
                    isLoading = viewState == SignInViewState.Loading,
                )
            }
        }
    )
}
