/*
 * Draws a fixed-size panel holding a title, a close button, a divider, a logo band and a scrolling
 * HTML body, all placed by one ConstraintLayout. FindMoreRoute gets a Hilt-provided
 * FindMoreViewModel, takes the message text from it and centres the panel on a full-screen
 * background. Both the close button and the system back key call the same popBackStack. The
 * preview passes a string resource and a no-op close callback instead.
 */
package com.garbelio.ui.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.fuse.components.FuseHtmlText
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.bodyTypeface
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.dividerColor
import com.garbelio.fuse.theme.headerBackgroundColor
import com.garbelio.fuse.theme.previewBackgroundColor
import com.garbelio.fuse.theme.textColor
import com.garbelio.login.R
import com.garbelio.login.viewmodel.FindMoreViewModel

@Composable
fun FindMoreDialog(
    closeModalCallBack: () -> Unit,
    findMoreMessage: String,
) {
    // The dialog takes 85% of the screen height and 90% of its width
    val modelHeightMultiplier = 85
    // Dp times Int, then divided by Int, stays in Dp. For example, an 800dp tall screen gives 800
    // * 85 / 100 = 680dp.
    val renderHeight = LocalConfiguration.current.screenHeightDp.dp * modelHeightMultiplier / 100

    val modelWidthMultiplier = 90
    // On a 400dp wide screen this gives 400 * 90 / 100 = 360dp.
    val renderWidth = LocalConfiguration.current.screenWidthDp.dp * modelWidthMultiplier / 100

    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // Padding comes before background and size, so the 16dp bottom gap lies outside the white
    // area. The laid-out height is therefore renderHeight plus 16dp.
    ConstraintLayout(modifier = Modifier
        .padding(bottom = 16.dp)
        .background(Color.White)
        .width(renderWidth)
        .height(renderHeight)) {
        // Each of the five references is bound to exactly one child below through constrainAs.
        val (title, closeModalIcon, divider, payVeryHeader, contentText) = createRefs()

        FuseText(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = 12.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(closeModalIcon.start)
                // With fillToConstraints, the title takes only the space between the left margin
                // and the close icon, so long text cannot run under the icon.
                width = Dimension.fillToConstraints
            },
            text = stringResource(R.string.find_more_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = textColor,
        )

        IconButton(
            modifier = Modifier.constrainAs(closeModalIcon) {
                // The title and icon link to each other, which makes them a horizontal chain
                // across the top row.
                start.linkTo(title.end, margin = 16.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            onClick = closeModalCallBack,
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = "close dialog icon")
        }

        Surface(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(divider) {
                    // The divider hangs off the title's bottom, so a title that wraps to more
                    // lines pushes everything below it down.
                    top.linkTo(title.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RectangleShape,
            elevation = 1.dp,
        ) {
            Divider(color = dividerColor, thickness = 1.dp)
        }

        // The 16dp padding comes after the background, so the header colour also fills the padded
        // area around the logo.
        VeryPayHeader(
            layoutScope = this,
            modifier = Modifier
                .constrainAs(payVeryHeader) {
                    start.linkTo(parent.start)
                    top.linkTo(divider.bottom, margin = 16.dp)
                    end.linkTo(parent.end)
                    // This bottom link and the body's top link form a vertical chain; wrapContent
                    // keeps the header at its natural height.
                    bottom.linkTo(contentText.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .background(headerBackgroundColor)
                .padding(16.dp)
        )
        Box(
            modifier = Modifier
                .constrainAs(contentText) {
                    top.linkTo(payVeryHeader.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // A fillToConstraints height gives the body whatever is left between the
                    // header and the panel bottom. That bounded height is what lets the inner
                    // verticalScroll scroll long messages.
                    height = Dimension.fillToConstraints
                }
        ) {
            FuseHtmlText(
                modifier = Modifier
                    .verticalScroll(scrollState, enabled = true),
                textColor = textColor.toArgb(),
                typeface = bodyTypeface(context),
                string = findMoreMessage
            )
        }
    }
}

@Composable
fun FindMoreRoute() {
    // hiltViewModel resolves the ViewModel from the current ViewModelStoreOwner, so recompositions
    // reuse the same instance.
    val vm: FindMoreViewModel = hiltViewModel()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FindMoreDialog(
            closeModalCallBack = {
                vm.popBackStack()
            },
            findMoreMessage = vm.getFindOutMore()
        )
    }
    // Back handling is always enabled here, so the system back key behaves exactly like the close
    // icon.
    BackHandler(true) {
        vm.popBackStack()
    }
}

@Preview
@Composable
fun FindMoreScreenPreview() {
    Column(
        modifier = Modifier.background(previewBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The preview renders the dialog at the preview device's size, because the panel size
        // comes from LocalConfiguration.
        FindMoreDialog(
            closeModalCallBack = {},
            findMoreMessage = stringResource(R.string.find_more_preview_message),
        )
    }

}

@Composable
fun VeryPayHeader(layoutScope: ConstraintLayoutScope, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 12dp vertical padding adds to the 16dp the caller applies around the column.
        Image(
            painterResource(R.drawable.very_pay_logo), "", modifier = Modifier.padding(vertical = 12.dp),
        )
    }
}
