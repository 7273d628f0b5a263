package com.solraren.android.sdk

import android.graphics.Rect

/**
 * Crops the view's screenshot according to a given limit. The view will be cropped and its json "view" object
 * will have its bottom modified to be equal to the limit.
 */
internal class JsonViewCropper(
    private val bottomLimit: Int,
    private val owner: VerticalScrollViewScreenRecorder
) : Function1<JsonView, Unit> {
    override fun invoke(jsonView: JsonView) {
        // A missing JSON object counts as top 0, but no change is then made, because each branch
        // needs the JSON.
        val viewTop = jsonView.viewJson?.getInt("y") ?: 0

        when {
            // the view's top is above the limit, we cut its bitmap
            viewTop <= bottomLimit -> jsonView.viewJson?.let { json ->
                if (viewTop + json.getInt("height") > bottomLimit) {
                    val viewDimensions = Rect(
                        json.getInt("x"),
                        viewTop,
                        json.getInt("x") + json.getInt("width"),
                        bottomLimit
                    )

                    // The height is updated before the region capture, so the JSON matches the
                    // cropped bitmap stored under "bmp".
                    json.put("height", viewDimensions.height())
                    owner.captureRegion(viewDimensions).also { bitmap ->
                        json.put("bmp", bitmap)
                    }
                }
            }

            // if view is not above the limit, we drop its bitmap to avoid noise in the screenshot
            else -> jsonView.viewJson?.remove("bmp")
        }
    }
}
