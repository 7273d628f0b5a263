package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.ScrollConfig.LongVerticalScroll
import com.solraren.android.sdk.SnapshotConfig.EMPTY
import com.solraren.android.sdk.SnapshotConfig.UNKNOWN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OverlayViewModel(
    regularSnapshotCaptureUseCase: RegularScreenRecHolder,
    scrollViewCaptureUseCase: VerticalScrollCapturer,
    recyclerViewCaptureUseCase: RecyclerViewRecorder,
    glassPane: GlassPane,
    snapshotConfigCreator: ScrollContainerFinder,
    navigator: Navigator2,
    statusRepository: ObservableValue
) {

    private val regularCaptureUseCase = regularSnapshotCaptureUseCase
    private val scrollViewCaptureUseCase = scrollViewCaptureUseCase
    private val recyclerViewCaptureUseCase = recyclerViewCaptureUseCase
    private val glassPane = glassPane
    private val snapshotConfigCreator = snapshotConfigCreator
    private val navigator = navigator
    private val statusRepository = statusRepository
    private val logger = Logger("OverlayViewModel")
    /**
     * A single Job shared by every capture coroutine, so cancelling it stops all of them together.
     */
    private val job = Job()

    fun captureScreen() {
        regularCaptureUseCase.capture()
    }

    fun captureSnapshot() {
        // With no decor view the result is UNKNOWN, which reports a failure instead of capturing.
        val scrollResult = glassPane.decorViewRef.get()?.let { decorView ->
            if (!isFeatureEnabled(FeatureFlags.current, "long_snapshot")) EMPTY
            else {
                // Searches from the root first; only an EMPTY or UNKNOWN result triggers the
                // second, non-root search.
                snapshotConfigCreator.findScrollContainer(decorView, rootScrollSearch = true).
                takeUnless { it is EMPTY || it is UNKNOWN } ?: snapshotConfigCreator.findScrollContainer(
                    decorView,
                    rootScrollSearch = false)
            }
        } ?: UNKNOWN()

        when (scrollResult) {
            is EMPTY -> captureScreen()
            is LongVerticalScroll -> {
                // RecyclerViews are recorded by their own use case; any other scroll container
                // goes to the vertical scroll capturer.
                if (scrollResult.scrollContainer is RecyclerView) {
                    CoroutineScope(job + Dispatchers.a()).launch {
                        recyclerViewCaptureUseCase.capture(scrollResult)
                    }
                } else {
                    CoroutineScope(job + Dispatchers.a()).launch {
                        scrollViewCaptureUseCase.capture(scrollResult)
                    }
                }
            }
            is UNKNOWN -> {
                logger.e("Unknown snapshot configuration: ${scrollResult.errorMessage}")
                // The failure is published with the current screen label, or an empty string when
                // it is null.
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
