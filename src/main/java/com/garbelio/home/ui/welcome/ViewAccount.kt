package com.garbelio.home.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.components.FuseClickableText
import com.garbelio.fuse.theme.LinkTextColor

/**
 * A Compose component that displays a message prompting the user to view their account, as a clickable link.
 *
 * The message is styled with the link color and underline to indicate that it is a clickable link.
 * When the link is clicked, the provided `onClickAccountLink` lambda is invoked.
 *
 * @param message The text to display as the link.
 * @param onClickAccountLink A lambda that is invoked when the account link is clicked.
 */
@Composable
fun ViewAccount(
    message: String,
    onClickAccountLink: () -> Unit
) {
    // The Box centres the link text within whatever width the parent gives it.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The underline spans from 0 to message.length, so the whole message is styled as a link;
        // an empty message yields an empty, unstyled string.
        val annotatedString = buildAnnotatedString {
            append(message)
            addStyle(
                style = SpanStyle(
                    color = LinkTextColor,
                    textDecoration = TextDecoration.Underline
                ),
                start = 0,
                end = message.length
            )
        }
        // The click is forwarded without the character offset, so any tap on the text counts as a
        // tap on the link.
        FuseClickableText(
            text = annotatedString,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 4.dp).defaultMinSize(),
            color = LinkTextColor,
            fontSize = 16.sp,
            onClick = { onClickAccountLink() }
        )
    }
}

/**
 * A preview of the `ViewAccount` component.
 * It displays the account view message on a white background.
 */
@Preview
@Composable
fun ViewAccountPreview() {
    // The white background mirrors the light surface the link is drawn on, so the link colour can
    // be judged in the preview.
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A short literal message is enough to show the underline and link colour.
        ViewAccount(
            message = "Sign In", onClickAccountLink = {},
        )
    }
}
