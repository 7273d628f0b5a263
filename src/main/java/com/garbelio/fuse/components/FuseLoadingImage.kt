/*
 * Draws an image over a background brush chosen by loading state: a shimmer while loading, a solid
 * brush once loaded and a default brush on failure. The brush fills the given shape behind the
 * painter, and the other parameters pass straight to Compose Image.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.garbelio.fuse.commonui.createDefaultBrush
import com.garbelio.fuse.commonui.createSolidBrush
import com.garbelio.fuse.commonui.getLoadingShimmerEffect
import com.garbelio.fuse.model.LoadingState

@Composable
fun FuseLoadingImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String?,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    state: LoadingState = LoadingState.LOADING,
    shape: Shape = RectangleShape
) {
    // Because this when is an expression with no else branch, it must cover every LoadingState, so
    // a new state needs its own branch here.
    val brush =
        when (state) {
            LoadingState.LOADING -> getLoadingShimmerEffect()
            LoadingState.LOADED -> createSolidBrush()
            LoadingState.FAILED -> createDefaultBrush()
        }

    // The background is drawn behind the painter, so the brush shows through transparent areas and
    // through margins that ContentScale.Fit leaves.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier =
            modifier.background(
                brush = brush,
                shape = shape
            ),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
