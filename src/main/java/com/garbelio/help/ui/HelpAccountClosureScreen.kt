/*
 * Builds the Jetpack Compose screen that asks the user to confirm closing their account. The route
 * gets a Hilt view model, sets the toolbar state once, and places the screen inside a Scaffold.
 * The screen stacks a title, a description, a partly bold message, a divider and two buttons in a
 * ConstraintLayout, each element linked below the one before it. Button clicks go to the view
 * model through IAccountCloserInteractionInterface, and accountCloserMessage builds the message
 * text from five string resources.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.dividerColor
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpAccountCloserViewModel

@Composable
fun HelpAccountClosureRoute() {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner. That one
    // instance receives both the toolbar back callback and the screen's button clicks.
    val viewModel: HelpAccountCloserViewModel = hiltViewModel()
    val scaffoldState = rememberScaffoldState()
    // The title is read here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val toolbarTitle = stringResource(R.string.help_account_closure_toolbar_title)
    // The constant key means this runs once when the route enters composition and is not
    // relaunched on recomposition. The lambda captures toolbarTitle as it was at that moment.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.NONE,
                title = toolbarTitle,
                startActionCallBack = { viewModel.navigateBack() },
                startIcon = ToolbarStartIcon.BACK_ARROW
            )
        )
    }
    // innerPadding is applied by the Box, so the screen content is offset from whatever the
    // Scaffold reserves.
    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = backgroundColor,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The screen receives the view model typed as the interaction interface, so it only
            // depends on the two click methods.
            HelpAccountClosureScreen(viewModel = viewModel)
        }
    }
}

@Composable
fun HelpAccountClosureScreen(viewModel: IAccountCloserInteractionInterface) {
    // Background comes before padding in the chain, so the white fill also covers the 16dp
    // horizontal inset.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        // There is one reference per child, and each is passed to exactly one constrainAs block.
        val (title, body, message, divider, confirmButton, cancelButton) = createRefs()
        FuseText(
            modifier = Modifier
                .constrainAs(title) {
                    // Only the title links to the parent's top. Every later element links its top
                    // to the previous element's bottom, so adding or removing an element means
                    // relinking the top of the element that follows it.
                    top.linkTo(parent.top, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            text = stringResource(R.string.help_account_closure_title),
            textAlign = TextAlign.Center
        )
        FuseText(
            modifier = Modifier
                .constrainAs(body) {
                    top.linkTo(title.bottom, margin = 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            fontSize = 14.sp,
            text = stringResource(R.string.help_account_closure_description)
        )
        // The text is the AnnotatedString from accountCloserMessage, passed positionally. Its bold
        // parts come from spans in that string, not from a fontWeight argument.
        FuseText(
            modifier = Modifier
                .constrainAs(message) {
                    top.linkTo(body.bottom, margin = 28.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            accountCloserMessage(),
            fontSize = 14.sp
        )
        Divider(
            color = dividerColor,
            thickness = 1.dp,
            modifier = Modifier
                .constrainAs(divider) {
                    top.linkTo(message.bottom, margin = 36.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
        // The method references are bound to this viewModel. Each click calls the interface method
        // directly, with no arguments.
        FuseButton(
            modifier = Modifier
                .constrainAs(confirmButton) {
                    top.linkTo(divider.bottom, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            text = stringResource(R.string.help_account_closure_confirm_button),
            buttonType = FuseButton.PRIMARY,
            onClick = viewModel::onCloseAccountClicked
        )
        FuseButton(
            modifier = Modifier
                .constrainAs(cancelButton) {
                    top.linkTo(confirmButton.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            text = stringResource(R.string.help_account_closure_cancel_button),
            buttonType = FuseButton.SECONDARY,
            onClick = viewModel::onCancelAccountClosure
        )
    }
}

/**
 * The five pieces are appended with no separators, so any spaces between them must come from the
 * string resources. For pieces A, B, C, D and E the result is ABCDE, with only B and D bold,
 * because withStyle pushes the span before its block and pops it after.
 */
@Composable
fun accountCloserMessage(): AnnotatedString {
    val introText = stringResource(R.string.help_account_closure_message_start)
    val firstHighlightedText = stringResource(R.string.help_account_closure_message_first_highlight)
    val middleText = stringResource(R.string.help_account_closure_message_middle)
    val secondHighlightedText = stringResource(R.string.help_account_closure_message_second_highlight)
    val endText = stringResource(R.string.help_account_closure_message_end)
    // A single SpanStyle is shared by both highlighted pieces.
    val boldAnnotatedText = SpanStyle(
        fontWeight = FontWeight.Bold
    )
    return buildAnnotatedString {
        append(introText)
        withStyle(style = boldAnnotatedText) {
            append(firstHighlightedText)
        }
        append(middleText)
        withStyle(style = boldAnnotatedText) {
            append(secondHighlightedText)
        }
        append(endText)
    }
}
