/*
 * Three text composables that all set BodyFontFamily: a String version that can draw shimmer bars
 * in place of its text, an AnnotatedString version with fewer parameters, and a clickable
 * AnnotatedString version on ClickableText, which takes one style rather than separate colour and
 * size parameters.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.commonui.getLoadingShimmerEffect
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.BodyFontFamily
import com.garbelio.fuse.theme.ColorLightGrey

/**
 * Text in the body typeface. While [loadingState] is LOADING, [shimmerLines] shimmering bars of
 * [shimmerWidth] (the full width when unspecified) stand in for the text.
 */
@Composable
fun FuseText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    loadingState: LoadingState? = null,
    shimmerWidth: Dp = Dp.Unspecified,
    shimmerLines: Int = 1,
) {
    // Only LOADING swaps in the placeholder; null, LOADED and FAILED all draw the text.
    if (loadingState == LoadingState.LOADING) {
        // Each bar is one line high, so the placeholder takes about the room of the text
        val lineHeight = with(LocalDensity.current) { (if (fontSize.isSpecified) fontSize else 14.sp).toDp() }
        // The caller's modifier wraps the whole column, and the fuse_text_shimmer tag lets UI
        // tests find the placeholder.
        Column(modifier = modifier.testTag("fuse_text_shimmer")) {
            // A shimmerLines of 0 or less draws an empty column.
            repeat(shimmerLines) {
                // Padding comes before height and background, leaving a 4dp gap between bars; the
                // grey background lies under the shimmer brush on the same rounded shape.
                Spacer(
                    modifier = (if (shimmerWidth == Dp.Unspecified) Modifier.fillMaxWidth() else Modifier.width(shimmerWidth))
                        .padding(vertical = 2.dp)
                        .height(lineHeight)
                        .background(ColorLightGrey, RoundedCornerShape(4.dp))
                        .background(getLoadingShimmerEffect(), RoundedCornerShape(4.dp))
                )
            }
        }
        // Returning keeps the text from also being composed under the placeholder.
        return
    }
    // Explicit parameters override the matching fields of style, and BodyFontFamily always
    // overrides any family in style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = BodyFontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * Text in the body typeface whose spans carry their own styles, such as highlighted words.
 */
@Composable
fun FuseText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Without a style parameter, Text falls back to LocalTextStyle, with BodyFontFamily on top.
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontFamily = BodyFontFamily, overflow = overflow, maxLines = maxLines)
}

/**
 * Text in the body typeface whose taps report the character offset tapped, for links inside it.
 */
@Composable
fun FuseClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (Int) -> Unit,
) {
    // ClickableText ignores LocalContentColor, so an unspecified colour is replaced with it here;
    // an unspecified fontSize leaves the ambient size in place after the merge.
    ClickableText(
        text = text,
        modifier = modifier,
        style = LocalTextStyle.current.merge(
            TextStyle(
                color = if (color == Color.Unspecified) LocalContentColor.current else color,
                fontSize = fontSize,
                fontFamily = BodyFontFamily
            )
        ),
        onClick = onClick
    )
}
