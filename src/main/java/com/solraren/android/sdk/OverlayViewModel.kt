/*
 * Chooses how to capture the current screen: a plain capture, a scrolling capture of a
 * RecyclerView or another container, or a failure report. captureSnapshot searches the glass
 * pane's decor view for a scroll container, first vertically only and then in any direction, and
 * dispatches on the type of the result. Scrolling captures run on Dispatchers.Default in coroutine
 * scopes that share one Job.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.LongScrollResult.LongVertical as LongVerticalScroll
import com.solraren.android.sdk.ScrollResult.EmptyScrollResult as EMPTY
import com.solraren.android.sdk.ScrollResult.Unknown as UNKNOWN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OverlayViewModel(
    regularSnapshotCaptureUseCase: RegularScreenRecHolder,
    scrollViewCaptureUseCase: VerticalScrollCapturer,
    recyclerViewCaptureUseCase: RecyclerViewRecorder,
    glassPane: GlassPane,
    snapshotConfigCreator: ScrollContainerFinder,
    navigator: Navigator2,
    statusRepository: ObservableFactory.ObservableValue<CaptureResult>
) {

    private val regularCaptureUseCase = regularSnapshotCaptureUseCase
    private val scrollViewCaptureUseCase = scrollViewCaptureUseCase
    private val recyclerViewCaptureUseCase = recyclerViewCaptureUseCase
    private val glassPane = glassPane
    private val snapshotConfigCreator = snapshotConfigCreator
    val navigator = navigator
    private val statusRepository = statusRepository
    private val logger = Logger("OverlayViewModel")
    private val job = Job()

    fun captureScreen() {
        regularCaptureUseCase.regularScreenRecProvider.capture()
    }

    fun captureSnapshot() {
        // A collected decor view gives UNKNOWN, which is reported as a failure.
        val scrollResult = glassPane.decorViewRef.get()?.let { decorView ->
            if (!FeatureFlags.current.isFeatureEnabled("long_snapshot")) EMPTY
            else {
                // The wider search runs only when the vertical-only search gives EMPTY or UNKNOWN,
                // and its result is used as is, even when it is also empty or unknown.
                snapshotConfigCreator.findScrollContainer(decorView, verticalOnly = true).
                takeUnless { it is EMPTY || it is UNKNOWN } ?: snapshotConfigCreator.findScrollContainer(
                    decorView,
                    verticalOnly = false)
            }
        } ?: UNKNOWN()

        // EMPTY, which includes the case where the long_snapshot flag is off, and any other
        // unmatched result type fall back to a plain screen capture.
        when (scrollResult) {
            is EMPTY -> captureScreen()
            is LongVerticalScroll -> {
                // RecyclerViews go to their own recorder, and every other container goes to the
                // vertical scroll capturer.
                if (scrollResult.scrollContainer is RecyclerView) {
                    // launch returns at once, so captureSnapshot does not wait for the capture to
                    // finish.
                    CoroutineScope(job + Dispatchers.Default).launch {
                        recyclerViewCaptureUseCase.capture(scrollResult)
                    }
                } else {
                    CoroutineScope(job + Dispatchers.Default).launch {
                        scrollViewCaptureUseCase.capture(scrollResult)
                    }
                }
            }
            is UNKNOWN -> {
                logger.e("Unknown snapshot configuration: ${scrollResult.errorMessage}")
                // Publishes the failure with an empty screen label when the glass pane has none.
                statusRepository.accept(
                    CaptureResult.CaptureFailure(
                        CaptureResult.CaptureFailureReason.Unknown,
                        glassPane.screenLabel.orEmpty())
                )
            }
            else -> captureScreen()
        }
    }
}
