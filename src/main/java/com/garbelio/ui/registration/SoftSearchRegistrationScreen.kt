/*
 * Builds a scrolling Compose registration screen with a bold title, a background-coloured
 * container holding an image and a partly clickable message, and a full-width register button.
 * SoftSearchRegistrationScreen places the three parts with ConstraintLayout and passes its
 * IRegistrationPage down to PaymentOptionContainer. User taps return through that interface: the
 * button calls openRegisterModal, and a tap inside the tagged link span calls openFindMoreModal.
 * getFindOutMoreMessage builds that message, and its annotation tag must equal the one
 * PaymentOptionContainer looks up on click, or link taps never match.
 */
package com.garbelio.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseClickableText
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.linkColor
import com.garbelio.fuse.theme.textColor
import com.garbelio.login.R
import com.garbelio.login.ui.registration.IRegistrationPage

@Composable
fun SoftSearchRegistrationScreen(callBack: IRegistrationPage) {
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()
    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val (title, content, button) = createRefs()

        FuseText(
            text = stringResource(R.string.soft_search_title),
            color = textColor(),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.constrainAs(title)
            {
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top, margin = 24.dp)
                bottom.linkTo(content.top)
            }
        )
        PaymentOptionContainer(
            this,
            Modifier
                .constrainAs(content)
                {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(title.bottom, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // With start and end linked at 16dp margins, fillToConstraints makes the
                    // container as wide as the parent minus 32dp.
                    width = Dimension.fillToConstraints
                }
                .background(backgroundColor()),
            callBack
        )
        val buttonTitle = stringResource(R.string.register_now)
        FuseButton(
            Modifier
                .testTag("register_now_button")
                .constrainAs(button)
                {
                    // The button's start and end are tied to the container's edges, so with
                    // fillToConstraints it has exactly the container's width.
                    start.linkTo(content.start)
                    top.linkTo(content.bottom, margin = 24.dp)
                    end.linkTo(content.end)
                    width = Dimension.fillToConstraints
                },
            { callBack.openRegisterModal() },
            buttonTitle,
            FuseButton.PRIMARY
        )
    }
}

@Composable
fun PaymentOptionContainer(layoutScope: ConstraintLayoutScope, modifier: Modifier, callback: IRegistrationPage) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (icon, findOutMessage) = createRefs()

        Image(
            painter = painterResource(R.drawable.soft_search_payment_image),
            contentDescription = "",
            modifier = Modifier.constrainAs(icon)
            {
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
            }
        )
        // The link part of the message is annotated with this string, so clicks on it can be detected
        val tag = stringResource(R.string.find_out_more_tag)
        // Built with the same tag that onClick queries below, so the annotation lookup and the
        // annotated span agree.
        val message = getFindOutMoreMessage(tag)
        FuseClickableText(
            message,
            Modifier
                .padding(16.dp)
                .constrainAs(findOutMessage)
                {
                    top.linkTo(icon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            onClick = { offset: Int ->
                message.getStringAnnotations(tag, offset, offset)
                    .firstOrNull()
                    ?.let {
                        // Reached only when an annotation with this tag covers the tapped
                        // character offset; taps elsewhere in the text yield an empty list and do
                        // nothing.
                        callback.openFindMoreModal()
                    }
            }
        )
    }
}

@Composable
fun getFindOutMoreMessage(tag: String) = buildAnnotatedString {
    append(stringResource(R.string.find_out_more_intro))
    append(" ")
    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        append(stringResource(R.string.find_out_more_highlight))
    }
    // Everything appended from here until pop() is covered by the annotation. For example, if
    // intro, space and highlight total 20 characters and the link is 10, the range is offsets 20
    // to 29, so a tap at 25 opens the modal and a tap at 5 does not.
    pushStringAnnotation(
        tag = tag,
        annotation = ""
    )
    withStyle(
        style = SpanStyle(
            color = linkColor(),
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(stringResource(R.string.find_out_more_link))
    }
    // Closes the annotation so the outro text stays outside the clickable range; without it, taps
    // on the outro would also open the modal.
    pop()
    append(stringResource(R.string.find_out_more_outro))
}

/**
 * Renders the screen in the IDE preview with a PreviewRegistrationWithSoftSearch as the callback.
 */
@Preview(showBackground = true)
@Composable
fun SoftSearchRegistrationScreenPreview() {
    Column(Modifier.background(Color.White)) {
        SoftSearchRegistrationScreen(
            PreviewRegistrationWithSoftSearch()
        )
    }
}
