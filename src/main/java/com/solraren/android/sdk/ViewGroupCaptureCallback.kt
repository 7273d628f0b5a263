/*
 * Forwards a capture result, together with the view group and scroll parameters given at
 * construction, to VerticalScrollViewScreenRecorder.onCaptureResult.
 */
package com.solraren.android.sdk

import android.view.ViewGroup

internal class ViewGroupCaptureCallback(
    val screenshotProcessor: VerticalScrollViewScreenRecorder,
    val viewGroup: ViewGroup,
    val viewId: String,
    val viewName: String,
    val captureParams: ScrollEvent.ScrollView
) : (CaptureScheduler.Result) -> Unit {
    override fun invoke(result: CaptureScheduler.Result) {
        try {
            screenshotProcessor.onCaptureResult(viewGroup, viewId, viewName, captureParams, result)
        } finally {
            // Runs even when processing throws and recycles the view group's bitmap, which must
            // not be used afterwards.
            result.getBitmap(viewGroup).recycle()
        }
    }
}
