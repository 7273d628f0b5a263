/*
 * Shows a full-screen card that asks the user to update, worded for the given UpdateType. The icon
 * and each text come from viewModel.getUpdateMessage(updateType) when that returns a message with
 * the field set. Otherwise they come from string resources picked by type: OS, Optional, or a
 * shared default for any other type. The icon, header and message stack down from the top, and the
 * two buttons stack up from the bottom. Both button clicks pass the same updateType back to the
 * view model.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.fuse.R as FuseR
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.bodyTextColor
import com.garbelio.fuse.theme.headerTextColor
import com.garbelio.onboarding.R
import com.garbelio.onboarding.viewmodel.IOnAppUpdate

@Composable
fun AppUpdateScreen(updateType: UpdateType, viewModel: IOnAppUpdate) {
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(10.dp),
        elevation = 20.dp,
    ) {

        ConstraintLayout(
            modifier = Modifier
                .background(backgroundColor())
        ) {
            // All refs are created up front, so the primary button can link to secondaryButton
            // before that button's own constraints are declared.
            val (icon, header, message, primaryButton, secondaryButton) = createRefs()

            // The icon depends on the type of the returned message, not on the updateType
            // parameter. If getUpdateMessage returns null, the comparison is false and the default
            // logo shows, even for UpdateType.OS.
            val iconRes = if(viewModel.getUpdateMessage(updateType)?.type == UpdateType.OS) R.drawable.os_update_logo else FuseR.drawable.logo

            // This uses the same test as the icon, so the 113dp size goes only with the OS
            // drawable and 80dp with the default logo.
            val iconSize = if(viewModel.getUpdateMessage(updateType)?.type == UpdateType.OS) 113.dp else 80.dp

            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize).constrainAs(icon) {
                    // Linking both start and end to the parent centres the icon horizontally, 64dp
                    // below the top.
                    top.linkTo(parent.top, 64.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                },
                alignment = Alignment.Center
            )


            FuseText(
                modifier = Modifier
                    .constrainAs(header) {
                        // The header sits 32dp below the icon, with 32dp side margins, which is
                        // wider than the 16dp used for the message and buttons.
                        top.linkTo(icon.bottom, 32.dp)
                        start.linkTo(parent.start, 32.dp)
                        end.linkTo(parent.end, 32.dp)
                        width = Dimension.wrapContent
                    },
                text =  viewModel.getUpdateMessage(updateType)?.header ?: when (updateType) {
                    // The fallback is chosen per field. For example, a message whose header is
                    // null but whose message is set shows the resource header above the remote
                    // body text.
                    UpdateType.OS -> stringResource(id = R.string.os_update_header)
                    UpdateType.Optional -> stringResource(id = R.string.optional_update_header)
                    else -> stringResource(id = R.string.update_header)
                },
                color = headerTextColor(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )


            FuseText(
                modifier = Modifier
                    .constrainAs(message) {
                        // The message hangs 8dp under the header, so its top edge moves when a
                        // long header wraps.
                        top.linkTo(header.bottom, 8.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.wrapContent
                    },
                text = viewModel.getUpdateMessage(updateType)?.message ?: when (updateType) {
                    UpdateType.OS -> stringResource(id = R.string.os_update_message)
                    UpdateType.Optional -> stringResource(id = R.string.optional_update_message)
                    else -> stringResource(id = R.string.update_message)
                },
                color = bodyTextColor(),
                fontSize = 16.sp,

                textAlign = TextAlign.Center,
            )

            // The label is resolved before the button, with the same per-field fallback as the
            // texts.
            val primaryCTALabel = viewModel.getUpdateMessage(updateType)?.primaryCTALabel ?: when (updateType) {
                UpdateType.OS -> stringResource(id = R.string.os_update_primary_cta)
                UpdateType.Optional -> stringResource(id = R.string.optional_update_primary_cta)
                else -> stringResource(id = R.string.update_primary_cta)
            }

            // The primary button calls onUpdateNow(updateType) and is limited to one line of
            // label.
            FuseButton(
                Modifier
                    .constrainAs(primaryButton) {
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // The primary button is placed 8dp above the secondary one, not against
                        // the message. The buttons therefore stay at the bottom however tall the
                        // text above them is.
                        bottom.linkTo(secondaryButton.top, 8.dp)
                        width = Dimension.wrapContent
                    },
                onClick = {
                    viewModel.onUpdateNow(updateType)
                },
                text = primaryCTALabel,
                buttonType = FuseButton.PRIMARY,
                maxLines = 1
            )


            val secondaryCTALabel = viewModel.getUpdateMessage(updateType)?.secondaryCTALabel ?: when (updateType) {
                UpdateType.OS -> stringResource(id = R.string.os_update_secondary_cta)
                UpdateType.Optional -> stringResource(id = R.string.optional_update_secondary_cta)
                else -> stringResource(id = R.string.update_secondary_cta)
            }

            // The secondary button calls onUpdateAcknowledged(updateType). Its label comes from
            // the remote or resource secondary CTA.
            FuseButton(
                Modifier
                    .constrainAs(secondaryButton) {
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // This 32dp link to the parent bottom anchors the whole button stack.
                        bottom.linkTo(parent.bottom, 32.dp)
                        width = Dimension.wrapContent
                    },
                onClick = {
                    viewModel.onUpdateAcknowledged(updateType)
                },
                text = secondaryCTALabel,
                buttonType = FuseButton.SECONDARY
            )
        }

    }
}

/**
 * The preview frame is 360 by 740 dp.
 */
@Preview(widthDp = 360, heightDp = 740)
@Composable
fun PreviewAppUpdateScreen() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Box draws its children in order, so the background is drawn first and the screen card
        // sits on top of it.
        PreviewBackgroundExample()
        // The preview shows the OS variant, with PreviewAppUpdate supplying the IOnAppUpdate.
        AppUpdateScreen(UpdateType.OS, PreviewAppUpdate())
    }
}
