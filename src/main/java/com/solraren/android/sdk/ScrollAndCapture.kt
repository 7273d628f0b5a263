/*
 * Captures one chunk of a long vertical scroll capture. It scrolls the view to the given offset on
 * the main thread, waits, and then, on the main thread again, builds a ScrollEvent.ScrollView
 * state. With that state it either reports a CaptureResult failure to the recorder's result
 * consumer or schedules a capture whose callbacks receive the state. Shared state lives in the
 * recorder reached through the VerticalScrollCapturer: the glass pane, the cached snapshot and the
 * last snapshot id. The two main-thread blocks run in order, with the delay between them.
 */
package com.solraren.android.sdk

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ScrollAndCapture(
    private val screenCapturer: LongScrollResult,
    private val pageScrollHelper: VerticalScrollCapturer
) : VerticalScrollCapturer.ChunkCapturer {
    /**
     * point is the scroll offset for this chunk, and currentSnapshotIndex and totalSnapshots are
     * carried unchanged into the ScrollView state.
     */
    override suspend fun captureChunk(view: View,snapshotId: String,point: Point, currentSnapshotIndex:Int, totalSnapshots:Int) {
        withContext(Dispatchers.Main) {
            view.scrollTo(point.x, point.y)
        }
        // Give the view time to settle after scrolling before capturing
        delay(100)
        withContext(Dispatchers.Main) {
            // Filled with the view's global visible bounds after the scroll, and stored in the
            // state as this chunk's viewport.
            var snapshotViewport = Rect()
            view.getGlobalVisibleRect(snapshotViewport)

            val scrollViewState = ScrollEvent.ScrollView(
                snapshotId,
                point,
                snapshotViewport,
                currentSnapshotIndex,
                totalSnapshots,
                screenCapturer
            )

            var viewGroup = (pageScrollHelper.recorder.glassPane as GlassPane).viewGroupReference.get() as ViewGroup?
            val glassPane = pageScrollHelper.recorder.glassPane as GlassPane
            val currentScreenName = glassPane.screenName
            var currentInternalScreenName = glassPane.internalScreenName
            // The skipped result is sent only when the state reports the first snapshot, and the
            // method still goes on to capture this chunk.
            if (scrollViewState.isFirstSnapshot) {
                pageScrollHelper.recorder.resultConsumer.accept(CaptureResult.CaptureSkipped)
            }
            // A null internal name is replaced with an empty string so every result below carries
            // a non-null name.
            if (currentInternalScreenName == null) {
                currentInternalScreenName = ""
            }

            if (currentScreenName == null) {
                pageScrollHelper.recorder.logger.warn("Failed to capture screen, no screenview")
                pageScrollHelper.recorder.resultConsumer.accept(
                    CaptureResult.CaptureFailure(
                        CaptureResult.CaptureFailureReason.NoScreenView,
                        currentInternalScreenName
                    )
                )
            } else {
                if (viewGroup != null) {
                    try {
                        // The cached snapshot is cleared only when the snapshot id changes, so
                        // chunks that share one id keep it. For example, chunks 1 to 3 of id A
                        // reuse the cache, and the first chunk of id B starts from null.
                        if (pageScrollHelper.recorder.lastSnapshotId != scrollViewState.snapshotId) {
                            pageScrollHelper.recorder.cachedSnapshot = null
                            pageScrollHelper.recorder.lastSnapshotId = scrollViewState.snapshotId
                        }
                        pageScrollHelper.recorder.captureScheduler.schedule(true)
                            .addCallback(
                                ScreenStatusCallback(
                                    currentInternalScreenName,
                                    pageScrollHelper.recorder.resultConsumer,
                                    ViewGroupCaptureCallback(
                                        pageScrollHelper.recorder,
                                        viewGroup,
                                        currentScreenName,
                                        currentInternalScreenName,
                                        scrollViewState
                                    )
                                )
                            )
                    } catch (iae: IllegalArgumentException) {
                        pageScrollHelper.recorder.logger.error(iae, "Failed to capture screen.")
                        pageScrollHelper.recorder.resultConsumer.accept(
                            CaptureResult.CaptureFailure(
                                when {
                                    // A null message, or one without this phrase, falls through to
                                    // Unknown.
                                    iae.message?.contains("hardware bitmap") == true ->
                                        CaptureResult.CaptureFailureReason.HardwareBitmap

                                    else -> CaptureResult.CaptureFailureReason.Unknown
                                },
                                currentInternalScreenName
                            )
                        )
                    }
                } else {
                    pageScrollHelper.recorder.logger.warn("Failed to capture screen, decorView is null")
                    pageScrollHelper.recorder.resultConsumer.accept(
                        CaptureResult.CaptureFailure(
                            CaptureResult.CaptureFailureReason.Unknown,
                            currentInternalScreenName
                        )
                    )
                }
            }
        }
    }

}
