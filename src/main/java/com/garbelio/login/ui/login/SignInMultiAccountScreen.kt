/*
 * Shows a list of accounts, lets the user pick one and continue sign-in with it, and passes each
 * user action to the ISignInMultiAccountScreen it is given. The chosen AccountOption is kept in
 * local Compose state, and rows are matched to it by account number. The Next button either shows
 * an inline error when nothing is chosen or calls selectAccount with the chosen account. The
 * caller's SignInViewState controls the button's loading indicator, and its Error case passes the
 * status to HandleSignInStatus, whose dismiss callback sends the current selection to
 * selectAccount again. Both toolbar icons call onBack.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.DividerColor
import com.garbelio.fuse.theme.SecondaryTextColor
import com.garbelio.login.R
import com.garbelio.login.viewmodel.ISignInMultiAccountScreen
import com.garbelio.login.viewmodel.SignInViewState

/**
 * Single sample account that only the preview below uses.
 */
private val previewAccounts = listOf(AccountOption("123", "Profile", "Name", "Acme", "Friday"))

/**
 * Draws the screen with the preview implementation of the interface, the Empty view state and the
 * one sample account, so no real view model is needed.
 */
@Composable
fun PreviewSignInMultiAccountScreen() {
    SignInMultiAccountScreen(
        PreviewSignInMultiAccountScreenInterface(),
        SignInViewState.Empty,
        previewAccounts
    )
}

/**
 * viewModel receives the screen-shown, back and account-selection calls, viewState is only read
 * here, and list is drawn in the given order with a divider under each entry. With an empty list,
 * only the message, the button and any error text appear.
 */
@Composable
internal fun SignInMultiAccountScreen(
    viewModel: ISignInMultiAccountScreen,
    viewState: SignInViewState,
    list: List<AccountOption>
) {
    val lazyListState = rememberLazyListState()
    // Null means no account is selected. remember keeps the value across recompositions only while
    // the screen stays in composition.
    val selectedAccountState = remember { mutableStateOf<AccountOption?>(null) }
    // Becomes true only when Next is pressed with no selection, and any row tap sets it back to
    // false, so the hint disappears as soon as the user interacts with the list.
    val errorVisibleState = remember { mutableStateOf(false) }
    // The same ScaffoldState is passed to HandleSignInStatus further down, so the error handler
    // works against this Scaffold.
    val scaffoldState = rememberScaffoldState()

    // The constant key runs this effect once when the screen enters composition, not on each
    // recomposition; viewModel.onScreenShown() is called before any account is chosen.
    LaunchedEffect(true) {
        viewModel.onScreenShown()
    }

    // Both the start arrow and the end cancel icon call viewModel.onBack, so they behave the same.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            FuseToolbar(
                state = ToolbarState(
                    endIcon = ToolbarEndIcon.CANCEL,
                    endActionCallBack = viewModel::onBack,
                    startActionCallBack = viewModel::onBack,
                    startIcon = ToolbarStartIcon.BACK_ARROW
                )
            )
        },
        backgroundColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FuseText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                    .testTag("sign_in_multi_acc_message"),
                text = stringResource(R.string.sign_in_multi_account_message)
            )
            Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                color = DividerColor,
                thickness = 1.dp,
                startIndent = 8.dp
            )

            // No item keys are given, so rows are identified by position. Selection is tracked by
            // account number instead, so it stays correct if the list reorders.
            LazyColumn(
                modifier = Modifier.testTag("sign_in_multi_acc_list"),
                contentPadding = PaddingValues(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center,
                state = lazyListState
            ) {
                // A row counts as selected when its number equals the selected account's number.
                // If two accounts share number "123", selecting either marks both as selected, and
                // Next sends whichever one was tapped.
                items(list) { account ->
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .heightIn(min = 52.dp)
                            .selectable(
                                selected = account.number == selectedAccountState.value?.number,
                                onClick = {
                                    errorVisibleState.value = false
                                    // Tapping the already selected account clears the selection
                                    selectedAccountState.value =
                                        if (account.number != selectedAccountState.value?.number) {
                                            account
                                        } else {
                                            null
                                        }
                                }
                            )
                    ) {
                        // IntrinsicSize.Min on the row sets its height to the tallest column, at
                        // least 52dp. This lets the fillMaxHeight columns stretch to that height
                        // and center their content, so the radio icon stays vertically aligned
                        // with one or two lines of text.
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // The icon and its content description come from the same number
                            // comparison, so what is drawn and what accessibility reports always
                            // agree.
                            Image(
                                painter = painterResource(if (account.number == selectedAccountState.value?.number) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected),
                                modifier = Modifier.size(32.dp),
                                contentDescription = stringResource(if (account.number == selectedAccountState.value?.number) R.string.radio_button_selected else R.string.radio_button_unselected),
                            )
                        }

                        // This column and the number column both use weight(1f), so they split the
                        // width left after the 32dp radio icon equally.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            FuseText(
                                modifier = Modifier
                                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                                    .testTag("sign_in_multi_acc_brand"),
                                text = account.brand,
                                fontWeight = FontWeight.Bold
                            )

                            // The label here and the date in the right column use the same
                            // condition, so they appear and disappear together and stay on the
                            // same line.
                            if (account.containsLastLoginDate()) {
                                FuseText(
                                    modifier = Modifier
                                        .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                                        .testTag("sign_in_multi_acc_last_login"),
                                    text = stringResource(R.string.sign_in_multi_account_last_login)
                                )
                            }
                        }

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            // The account number is inserted into a formatted string resource, not
                            // shown raw.
                            FuseText(
                                modifier = Modifier
                                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                                    .testTag("sign_in_multi_acc_numb"),
                                text = stringResource(R.string.sign_in_multi_account_number, account.number),
                                color = SecondaryTextColor
                            )

                            if (account.containsLastLoginDate()) {
                                // This date text has the same test tag as the label on the left,
                                // so a query by that tag matches two nodes for each account that
                                // has a last login.
                                FuseText(
                                    modifier = Modifier
                                        .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                                        .testTag("sign_in_multi_acc_last_login"),
                                    text = account.lastLogin
                                )
                            }
                        }
                    }
                    // A divider is drawn after every row, including the last one.
                    Divider(
                        color = DividerColor,
                        thickness = 1.dp,
                        startIndent = 8.dp
                    )
                }
            }

            // The error flag is set from whether a selection exists, and selectAccount is only
            // called when one does. With nothing selected, the error appears and nothing is sent.
            // With account "123" selected, the error is cleared and that account is sent.
            FuseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("sign_in_multi_acc_next_button"),
                onClick = {
                    errorVisibleState.value = selectedAccountState.value == null
                    selectedAccountState.value?.let { viewModel.selectAccount(it) }
                },
                text = stringResource(R.string.sign_in_multi_account_next),
                buttonType = FuseButton.PRIMARY,
                isLoading = viewState == SignInViewState.Loading
            )

            // This hint belongs only to this screen and is separate from the view-state errors
            // handled below.
            if (errorVisibleState.value) {
                FuseText(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .align(Alignment.Start)
                        .testTag("sign_in_account_error_text"),
                    color = Color.Red,
                    text = stringResource(R.string.sign_in_multi_account_error)
                )
            }
            if (viewState is SignInViewState.Error) {
                // This state is remembered inside the Error branch, so it starts again at true
                // each time viewState leaves Error and later returns to it.
                val hasError = remember { mutableStateOf(true) }
                // On dismiss, the current selection is sent again. If the user cleared the
                // selection in the meantime, nothing is sent.
                HandleSignInStatus(
                    status = viewState.status,
                    showErrorState = hasError,
                    scaffoldState = scaffoldState,
                    onDismiss = { selectedAccountState.value?.let { viewModel.selectAccount(it) } }
                )
            }
        }
    }
}
