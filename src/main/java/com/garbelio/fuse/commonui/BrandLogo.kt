/*
 * Shows the brand logo image with a spoken label and a fixed test tag. The preview places it in a
 * white column so it is seen against a plain background.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun BrandLogo(
    modifier: Modifier = Modifier
) {
    // The label joins the localized brand name with " logo" for screen readers. The tag is
    // appended to the caller's modifier, so UI tests can find the image by "brand_logo".
    Image(
        painter = painterResource(id = com.garbelio.fuse.R.drawable.brand_logo),
        contentDescription = stringResource(com.garbelio.fuse.R.string.brand_name) + " logo",
        modifier = modifier.testTag("brand_logo")
    )
}

@Preview(showBackground = true)
@Composable
fun BrandLogoPreview() {
    // The white background and top-start placement show how the logo looks in a plain layout.
    Column(
        modifier = Modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BrandLogo()
    }
}
