/*
 * Builds brushes for placeholder backgrounds: two static solid brushes and one animated shimmer
 * gradient.
 */
package com.garbelio.fuse.commonui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.garbelio.fuse.theme.ColorBackground

fun createSolidBrush(color: Color = ColorBackground): Brush = SolidColor(
    color
)

fun createDefaultBrush(): Brush = SolidColor(androidx.compose.ui.graphics.Color.White)

@Composable
fun getLoadingShimmerEffect(): Brush {
    // The colors go opaque, then faint, then opaque again, so a lighter band sits in the middle of
    // the gradient.
    val colors = listOf(
        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f),
        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.3f),
        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f)
    )

    val transition = rememberInfiniteTransition()
    // The value rises linearly from 0 to 1000 over 1500 ms. Because the mode is Reverse, it then
    // runs back down, so one full cycle takes 3000 ms.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = LinearEasing,
                delayMillis = 0
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Reading the animated value here means the caller recomposes each frame and gets a new
    // gradient. For example, at 750 ms the value is 500, so the gradient spreads from (10,10) to
    // (500,500).
    return Brush.linearGradient(
        colors = colors,
        start = Offset(10f, 10f),
        end = Offset(translateAnimation.value, translateAnimation.value)
    )
}
