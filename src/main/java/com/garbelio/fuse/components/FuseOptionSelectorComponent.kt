package com.garbelio.fuse.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.unselectedTextColor

/**
 * FuseOptionSelector composable.
 *
 * @param text Option label
 * @param type Option type. Default: SelectorType.SIZE
 * @param color If [type] is set as SelectorType.COLOR, this color will be applied. Default: Color.White
 * @param modifier Modifier for styling.
 * @param enabled Controls the enabled state of the FuseOptionSelector. When false, nothing happens
 * @param selected Controls the selected state of the FuseOptionSelector.
 * @param onSelectedCallBack The callback to be invoked when this FuseOptionSelector is clicked.
 * @sample com.garbelio.fuse.components.FuseOptionSelectorPreview
 */
@Composable
fun FuseOptionSelector(
    modifier: Modifier = Modifier,
    text: String = "1",
    type: SelectorType = SelectorType.SIZE,
    color: Color = Color.White,
    enabled: Boolean = true,
    selected: Boolean = false,
    onSelectedCallBack: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Only unselected options get a 1 dp outline in type.unselectedColor. Selected options have no
    // border and are marked by type.selectedColor as their background instead.
    val border = if (!selected) BorderStroke(width = 1.dp, color = type.unselectedColor) else null
    // Disabled clickable that shares the interaction source used by the row's ripple indication
    val modifierDisableButton = Modifier.clickable(interactionSource, LocalIndication.current, false) {}
    // The caller's modifier comes first, then the indication, the clickable and finally the test
    // tag, so the tag is applied to the whole Row.
    Row(
        modifier = modifier
            .indication(interactionSource, ripple(bounded = true))
            .then(modifierDisableButton)
            .testTag(tag = "fuse_option_selector"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When enabled is false the Button does not call onClick and shows the LightGray
        // background with Gray content. The selected background applies only while the button is
        // enabled.
        Button(
            onClick = { onSelectedCallBack() },
            modifier = if (type == SelectorType.SIZE) Modifier
                .height(46.dp)
                .width(48.dp)
            else Modifier.height(46.dp),
            enabled = enabled,
            shape = RoundedCornerShape(6.dp),
            border = border,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (selected) type.selectedColor else Color.White,
                disabledBackgroundColor = Color.LightGray,
                disabledContentColor = Color.Gray
            ),
            contentPadding = if (type == SelectorType.COLOR) PaddingValues(start = 2.dp, top = 8.dp, end = 8.dp, bottom = 8.dp) else ButtonDefaults.ContentPadding
        ) {
            // Only COLOR options draw a swatch, and it comes before the label.
            if (type == SelectorType.COLOR) {
                // The swatch is built from two circles: an inner one of 24 dp for the colour and
                // an outer one of 32 dp for the outline, each with its own padding.
                val innerCircleModifier = Modifier
                    .padding(start = 4.dp, top = 9.dp, end = 2.dp, bottom = 9.dp)
                    .size(24.dp)

                val outerCircleModifier = Modifier
                    .padding(top = 8.dp, end = 2.dp, bottom = 8.dp)
                    .size(32.dp)
                OutlinedColorIcon(
                    color = color,
                    colorModifier = innerCircleModifier,
                    outlineModifier = outerCircleModifier
                )
            }
            // The label is white when the option is selected and uses unselectedTextColor
            // otherwise, whatever the type.
            FuseText(modifier = Modifier.padding(top = 2.dp), text = text, color = if (selected) Color.White else unselectedTextColor())
        }
    }
}

/**
 * Shows the defaults: a SIZE option labelled "1", enabled and not selected.
 */
@ThemePreviews
@Composable
fun FuseOptionSelectorPreview() {
    Column(
        modifier = Modifier
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FuseOptionSelector(onSelectedCallBack = {})
    }
}

/**
 * Shows an unselected COLOR option with a black swatch and the default label.
 */
@ThemePreviews
@Composable
fun FuseOptionSelectorTypeColorPreview() {
    Column(
        modifier = Modifier
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FuseOptionSelector(type = SelectorType.COLOR, color = Color.Black, onSelectedCallBack = {})
    }
}
