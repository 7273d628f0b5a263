package com.garbelio.home.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.HeadingTextColor

/**
 * A Composable that displays the welcome message.
 *
 * This component is typically used to greet the user.
 * It is shown in bold on a single line.
 *
 * @param message The welcome message to display.
 */
@Composable
fun WelcomeMessage(
    message: String
) {
    // The Box centres the heading within the width its parent provides.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // With maxLines set to 1, a message too long for the width is cut to a single line rather
        // than wrapping.
        FuseText(
            modifier = Modifier.padding(top = 24.dp, bottom = 0.dp, start = 16.dp),
            color = HeadingTextColor,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            text = message,
            maxLines = 1
        )
    }
}

/**
 * A preview of the `WelcomeMessage` component.
 * It displays the welcome message on a white background.
 */
@Preview
@Composable
fun WelcomeMessagePreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The preview passes a fixed sample string, so it shows styling only, not real greeting
        // content.
        WelcomeMessage(message = "Sign In")
    }
}
