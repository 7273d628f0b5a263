/*
 * Renders one tappable footer row in Compose: a text label at the left and a chevron icon at the
 * right, placed with ConstraintLayout. A tap anywhere on the row passes the card's FooterContent
 * back through callBack. The label gets the loading state plus shimmer sizes, and state defaults
 * to LOADING, so callers must pass LOADED for the loaded form.
 */
package com.garbelio.home.ui.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.LabelTextColor

@Composable
fun FooterCard(
    data: FooterContent,
    callBack: (FooterContent) -> Unit,
    state: LoadingState = LoadingState.LOADING,
) {

    // Remembered so the same interaction source survives recomposition; paired with indication =
    // null below, the tap draws no ripple while still reporting a button role.
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button
        ) {
            // Hands back the same FooterContent this card was built with, so one callback shared
            // by several cards can tell which row was tapped.
            callBack(data)
        }
        .padding(top = 5.dp, bottom = 5.dp)
        .testTag("footer_card")
    ) {
        // Two references: one for the chevron image and one for the label.
        val (image, text) = createRefs()
        FuseText(
            Modifier
                .constrainAs(text) {
                    // Linking both top and bottom to the parent centres the label vertically; the
                    // start link adds a 12dp inset.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, 12.dp)
                    bottom.linkTo(parent.bottom)
                },
            text = data.label,
            color = LabelTextColor,
            fontSize = 14.sp,
            loadingState = state,
            shimmerWidth = 300.dp,
            shimmerLines = 1
        )

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(image) {
                    // Top and bottom links centre the 24dp chevron vertically, and the end link
                    // pins it to the right edge with no margin.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .testTag("footer_image"),
            contentScale = ContentScale.Crop,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FooterCardPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Loaded form, so the label text is shown.
        FooterCard(FooterContent("Footer link"), {}, LoadingState.LOADED)
    }
}

@Preview(showBackground = true)
@Composable
fun SkeletonFooterCardPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Skeleton form with an empty label, using the loading state.
        FooterCard(FooterContent(""), {}, LoadingState.LOADING)
    }
}
