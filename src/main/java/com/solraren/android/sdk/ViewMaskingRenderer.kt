package com.solraren.android.sdk

import android.graphics.Bitmap
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.sessionreplay.ViewLight
import java.util.LinkedList
import kotlin.math.roundToInt

/**
 * [MaskingRenderer] implementation that pixelates the masked views of a captured screen.
 *
 * The pixelated content is obtained by drawing a downscaled copy of the captured canvas back,
 * upscaled, over the area of each masked view.
 */
internal class ViewMaskingRenderer(
    private val maskingViewBitmap: FrameClearingCanvas,
    private val maskingParameter: SensitiveViewChecker
) : MaskingRenderer {
    /**
     * Masked areas are sampled from a canvas downscaled 12 times in each dimension.
     */
    companion object {
        private const val PIXELATED_FACTOR = 12

        /**
         * Draws the area of the given [viewLight] from [maskingViewBitmap] onto the canvas of
         * [frame], reading the source area scaled down by [pixelatedFactor].
         *
         * Screen positions are converted using the environment's [canvasDensityScale].
         */
        private fun applyMask(
            viewLight: ViewLight,
            frame: FrameClearingCanvas,
            maskingViewBitmap: Bitmap,
            canvasDensityScale: Float,
            pixelatedFactor: Int
        ) {
            // Example: with scale 2.0 and viewLight.x 240, x becomes 120.
            val x = (viewLight.x / canvasDensityScale).roundToInt()
            val y = (viewLight.y / canvasDensityScale).roundToInt()
            val width = (viewLight.width / canvasDensityScale).roundToInt()
            val height = (viewLight.height / canvasDensityScale).roundToInt()
            // Example: with x 120, width 60 and factor 12, the source spans 10 to 15 in the
            // downscaled bitmap and is stretched to 120 to 180.
            val sourceX = x / pixelatedFactor
            val sourceY = y / pixelatedFactor
            // Rect.set takes right and bottom edges, so these are end coordinates, not sizes.
            val sourceWidth = (x + width) / pixelatedFactor
            val sourceHeight = (y + height) / pixelatedFactor
            val destinationX = x
            val destinationY = y
            val destinationWidth = x + width
            val destinationHeight = y + height
            frame.sourceRect.set(sourceX, sourceY, sourceWidth, sourceHeight)
            frame.destinationRect.set(destinationX, destinationY, destinationWidth, destinationHeight)
            frame.canvas.drawBitmap(
                maskingViewBitmap,
                frame.sourceRect,
                frame.destinationRect,
                frame.pixelPaint
            )
        }
    }

    override fun processBitmap(
        viewBitmap: Bitmap,
        viewLight: ViewLight,
        recyclableBitmapScale: BitmapDrawBuffer
    ): Bitmap {
        // The view's bitmap is not processed here; masking is applied afterwards in maskViews.
        return viewBitmap
    }

    override fun maskViews(
        screenCaptureResult: ScreenCapture.Result,
        viewsFromLeafToRoot: LinkedList<ViewLight>
    ) {
        // The copy must be taken before the masking pass writes pixelated areas onto the canvas.
        val unmaskedViewBitmap = screenCaptureResult.also {
            // The canvas bitmap is copied before masking so that the original content can be
            // drawn back afterwards
        }.canvas.bitmap.copy(Bitmap.Config.ARGB_8888, true)
        var firstNotEmptyMaskedViewAlreadyIdentified = false

        // Masking Pass: Draw pixelated view captures onto associated masked views

        // The masking pass is done on the captured canvas
        // The pixelation source is the whole captured canvas, downscaled once
        for (viewLight in viewsFromLeafToRoot) {
            @Suppress("Detekt.ReturnCount")
            if (!viewLight.isMasked) {
                continue
            }
            // The downscaled copy is built lazily, so a frame with no masked view never pays for
            // it.
            if (firstNotEmptyMaskedViewAlreadyIdentified.not()) {
                val canvasValuesBitmap = screenCaptureResult.canvas.bitmap
                // The minimum of 1 stops a canvas narrower than 12 pixels from yielding a zero
                // size, which resize would replace with the shared 1x1 bitmap.
                val pixelatedWidth = (canvasValuesBitmap.width / PIXELATED_FACTOR).coerceAtLeast(1)
                val pixelatedHeight = (canvasValuesBitmap.height / PIXELATED_FACTOR).coerceAtLeast(1)
                maskingViewBitmap.drawScaled(
                    canvasValuesBitmap,
                    pixelatedWidth,
                    pixelatedHeight,
                    maskingViewBitmap.paint
                )
                // Downscale the captured canvas only once
                firstNotEmptyMaskedViewAlreadyIdentified = true
            }
            // Every masked view samples the same downscaled bitmap made from the canvas before
            // masking began.
            applyMask(
                viewLight,
                screenCaptureResult.canvas,
                maskingViewBitmap.bitmap,
                screenCaptureResult.scale,
                PIXELATED_FACTOR
            )
        }

        // Unmasking Pass: when default masking is enabled, the views that are not masked get
        // their original content drawn back from the unmasked copy.
        val isDefaultMaskingEnabled = maskingParameter.preferencesStore.getBoolean(
            PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true
        )

        // Restores unmasked views that lie inside a masked ancestor's area, so runs after the
        // masking pass.
        if (isDefaultMaskingEnabled) {
            for (viewLight in viewsFromLeafToRoot) {
                if (!viewLight.isMasked) {
                    // Factor 1 makes the source and destination rects equal, copying the original
                    // pixels back.
                    applyMask(
                        viewLight,
                        screenCaptureResult.canvas,
                        unmaskedViewBitmap,
                        screenCaptureResult.scale,
                        pixelatedFactor = 1 // Factor 1 copies the area without pixelation
                    )
                }
            }
        }
    }
}
