/*
 * Draws round icon buttons in Compose: a translucent square frame made with a custom Shape, a
 * circular icon button centred over that frame, and an open ring drawn on a Canvas.
 * FuseCircularModifaceButton stacks DrawRing beneath an IconButton in one Box, so the frame is
 * drawn first and the button on top. FuseCircularPhotoButton stands alone. Colours come from the
 * theme's ButtonColor, ButtonBorderColor and IconTintColor.
 */
package com.garbelio.fuse.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.ButtonBorderColor
import com.garbelio.fuse.theme.ButtonColor
import com.garbelio.fuse.theme.IconTintColor

/**
 * Draws a hollow square frame on a 100dp Surface, shown at 60% size by default; scale only changes
 * drawing, so the frame still takes the full 100dp in layout.
 */
@Composable
fun DrawRing(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    color: Color = ButtonColor,
    alpha: Float = 0.9f,
    scale: Float = 0.6f,
) {
    // When visible is false the colour's alpha is forced to 0, so the frame is invisible but still
    // takes its space.
    Surface(
        modifier = modifier
            .size(100.dp)
            .scale(scale),
        // Square frame: the full rectangle minus an inset rectangle
        shape = object: Shape {
            // With a surface 200px tall the band is 200 / 32 = 6.25px wide, and the inner
            // rectangle is inset by that much on every side.
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
                // Frame thickness scales with the height of the surface
                val thickness = size.height / 32
                val ring = Path()
                val square = Path().apply {
                    addRect(
                        Rect(
                            left = 0f,
                            top = 0f,
                            right = size.width - 1,
                            bottom = size.height - 1
                        )
                    )
                }
                val cutout = Path().apply {
                    addRect(
                        Rect(
                            left = thickness,
                            top = thickness,
                            right = size.width - 1 - thickness,
                            bottom = size.height - 1 - thickness
                        )
                    )
                }
                // Difference keeps what lies in square but not in cutout, so the middle stays
                // empty and only the band is filled with the Surface colour.
                ring.op(square, cutout, PathOperation.Difference)
                return Outline.Generic(ring)
            }
        },
        color = if(visible) color.copy(alpha = alpha) else color.copy(alpha = 0f),
        elevation = 0.dp,
    ) {}
}

/**
 * Shows the frame with default arguments against a black background.
 */
@Preview @Composable
fun DrawRingPreview(
) {
    Column(
        modifier = Modifier.background(Color.Black),
        verticalArrangement = Arrangement.Top
    ) {
        DrawRing()
    }
}

@Composable
fun FuseCircularModifaceButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    @DrawableRes iconRes: Int,
    contentDescription: String,
    iconModifier: Modifier = Modifier,
    alpha: Float = 0.9f,
) {
    // Both children are centred, and the frame is composed first so it lies under the button.
    Box(
        modifier = modifier,
    ) {
        // The 0.5dp start and top padding sits outside the frame's 100dp size, shifting it half a
        // dp right and down; at the default 0.6 scale the frame appears 60dp wide around the 50dp
        // button.
        DrawRing(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 0.5.dp, top = 0.5.dp),
            alpha = alpha)
        // Clip comes before the border and background so both are cut to the circle, and the 50dp
        // size fixes the bounds that fillMaxSize then fills; the border colour has alpha 0, so it
        // adds no visible edge.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .then(Modifier.size(50.dp))
                .border(2.dp, ButtonBorderColor.copy(alpha = 0f), CircleShape)
                .background(ButtonColor.copy(alpha = alpha))
                .fillMaxSize(),
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = iconModifier,
                tint = IconTintColor
            )
        }
    }
}

/**
 * Ring around a circular button, 66dp across when small and 76dp otherwise: a 3dp stroke in [color]
 * that leaves a gap of [excludeAngle] radians at the top.
 */
@Composable
fun FuseCircularPhotoButton(
    modifier: Modifier = Modifier,
    isSmall: Boolean,
    color: Color,
    excludeAngle: Float = 0f,
) {
    // The 66dp or 76dp size is applied after the caller's modifier.
    Canvas(modifier = modifier.size(if (isSmall) 66.dp else 76.dp)) {
        // excludeAngle arrives in radians while drawArc takes degrees.
        val gap = Math.toDegrees(excludeAngle.toDouble()).toFloat()
        val stroke = 3.dp.toPx()
        // Angle 0 is 3 o'clock and -90 is 12 o'clock, so starting gap/2 past the top and sweeping
        // 360 - gap centres the gap on the top; for excludeAngle π/2 the gap is 90, the start -45
        // and the sweep 270. Insetting by half the stroke keeps the stroke inside the canvas.
        drawArc(
            color = color,
            startAngle = -90f + gap / 2,
            sweepAngle = 360f - gap,
            useCenter = false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(width = stroke)
        )
    }
}
