/*
 * Receives the outcome of a scheduled capture for one root view and reports it. On error it logs
 * the message and records a ScreenshotFailed failure tagged with the screen id. On success it
 * records Captured and traverses the view tree into a screen graph stamped with the screen name
 * and id. It then parks that graph with the external views processor when views or requests are
 * pending, or passes it straight to the callback otherwise.
 */
package com.solraren.android.sdk

import android.view.ViewGroup

import com.solraren.android.api.model.CustomVar

internal class ScreenGraphTask(
    private val rootView: ViewGroup,
    private val captureDeps: ScreenGraphProducer,
    private val customVars: Array<CustomVar>,
    private val screenName: String,
    private val screenId: String,
    private val callbackListener: ScreenGraphCallback
) : CaptureScheduler.Callback {
    override fun onError(error: String) {
        captureDeps.logger.error(error)
        captureDeps.statusRepository.accept(
            CaptureResult.CaptureFailure(
                failureReason = CaptureResult.CaptureFailureReason.ScreenshotFailed,
                reference = screenId,
            )
        )
    }

    override fun onSuccess(result: CaptureScheduler.Result) {
        val screenshot = result.getScreenshot(rootView)
        captureDeps.statusRepository.accept(CaptureResult.Captured)

        val screenGraph = captureDeps.treeTraverser.traverse(
            rootView,
            customVars,
            captureDeps.externalViewsProcessor,
            result,
            CaptureContext(rootView, result.isComplete)
        ).apply {
            this.screenName = this@ScreenGraphTask.screenName
            this.screenId = this@ScreenGraphTask.screenId
        }

        val externalViewsProcessor = captureDeps.externalViewsProcessor
        // Only the path without pending work casts callbackListener to ScreenGraphCallbackHandler.
        // Any other callback implementation throws ClassCastException at that cast.
        if (externalViewsProcessor.pendingViews.isNotEmpty() || externalViewsProcessor.pendingRequests.isNotEmpty()) {
            externalViewsProcessor.pendingScreenGraph = ExternalViewsProcessor.PendingScreenGraph(
                screenGraph, screenshot, result, callbackListener
            )
            externalViewsProcessor.processPending()
        } else {
            (callbackListener as ScreenGraphCallbackHandler).onScreenGraphReady(
                screenGraph, screenshot, result.isComplete
            )
        }
    }
}
