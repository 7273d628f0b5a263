/*
 * Chooses which bitmap to screenshot for a view: full-resolution views keep their own bitmap,
 * low-resolution views take a pending bitmap from the draw buffer, and capture notifications are
 * ignored.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import com.solraren.android.common.sessionreplay.ViewLight
import java.util.LinkedList
import kotlin.math.min

internal class ViewLightBitmapScaler : BitmapScaler {

    override fun scaleBitmap(
        viewBitmap: Bitmap,
        viewLight: ViewLight,
        recyclableBitmapScale: BitmapDrawBuffer
    ): Bitmap {
        if (!viewLight.isLowResolution()) {
            return viewBitmap
        }

        val requiredSize = if (viewLight.getResolutionHint() == null) 4 else 2

        // The index is capped at usedCount - 1; with usedCount 3 and no hint, min(4, 2) picks
        // index 2.
        val bitmapToScreenshot =
            recyclableBitmapScale.pendingBitmaps[min(requiredSize, recyclableBitmapScale.usedCount - 1)].bitmap

        return bitmapToScreenshot
    }

    override fun onScreenCaptured(
        screenCaptureResult: ScreenCapture.Result,
        viewsFromLeafToRoot: LinkedList<ViewLight>
    ) {}
}
