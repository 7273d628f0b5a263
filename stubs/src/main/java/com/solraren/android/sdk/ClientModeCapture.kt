// Stand-ins for the SDK's missing client-mode capture parts behind the vendored OverlayViewModel,
// ScrollAndCapture and ScreenStatusCallback: the capture results, the regular (one screen) and
// long-scroll screen recorders, the capture scheduler and the overlay's navigator. Captures are
// drawn with the vendored BitmapUtils and kept as PNG files under files/cs/snapshots; the SDK's
// upload of them is not rebuilt.
package com.solraren.android.sdk

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.common.features.logging.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

sealed class CaptureResult {
    enum class CaptureFailureReason { Unknown, NoScreenView, HardwareBitmap, ScreenshotFailed, Error }

    data class CaptureFailure(val failureReason: CaptureFailureReason, val reference: String) : CaptureResult()
    data class SuccessState(val screenName: String) : CaptureResult()
    object Captured : CaptureResult()
    object CaptureSkipped : CaptureResult()
}

/** Called when the success dialog closes. */
interface ScreenshotDismissListener : () -> Unit

class Navigator2(val context: Context)

internal fun saveSnapshot(context: Context, name: String, bitmap: Bitmap): File =
    File(context.filesDir, "cs${File.separator}snapshots${File.separator}$name.png").also { file ->
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

/** The screen name a capture is reported under: the one the app gave, else the resolved path. */
internal val GlassPane.captureName: String? get() = internalScreenName?.takeIf { it.isNotEmpty() } ?: screenLabel

/** Regular capture: the whole current screen as one image. */
class CaptureContext(
    private val context: Context,
    private val glassPane: GlassPane,
    private val statusRepository: CaptureCallback<CaptureResult>,
) {
    fun capture() {
        val root = glassPane.decorViewRef.get()
        val name = glassPane.captureName
        if (root == null || name == null) {
            statusRepository.accept(CaptureResult.CaptureFailure(CaptureResult.CaptureFailureReason.NoScreenView, name.orEmpty()))
            return
        }
        statusRepository.accept(CaptureResult.Captured)
        saveSnapshot(context, System.currentTimeMillis().toString(), BitmapUtils.toBitmap(root))
        statusRepository.accept(CaptureResult.SuccessState(name))
    }
}

/** Runs captures on the main thread once the current frame is done. */
class CaptureScheduler(private val handler: Handler = Handler(Looper.getMainLooper())) {
    interface Callback {
        fun onSuccess(result: Result)
        fun onError(error: String)
    }

    /** The capture of one frame: each view is drawn once, on first request. */
    class Result(val isComplete: Boolean) {
        private val bitmaps = HashMap<View, Bitmap>()

        fun getBitmap(view: View): Bitmap = bitmaps.getOrPut(view) { BitmapUtils.toBitmap(view) }

        fun getScreenshot(view: View): Bitmap = getBitmap(view)
    }

    inner class Scheduled(private val complete: Boolean) {
        fun addCallback(callback: Callback) {
            handler.post {
                try {
                    callback.onSuccess(Result(complete))
                } catch (e: IllegalArgumentException) {
                    callback.onError(e.message ?: "capture failed")
                }
            }
        }
    }

    fun schedule(complete: Boolean) = Scheduled(complete)
}

/** Long capture of a scroll container: one image per chunk ScrollAndCapture scrolls to. */
internal class VerticalScrollViewScreenRecorder(
    val glassPane: GlassPane,
    val resultConsumer: CaptureCallback<CaptureResult>,
    private val context: Context,
) {
    val logger = Logger("VerticalScrollViewScreenRecorder")
    val captureScheduler = CaptureScheduler()
    var lastSnapshotId: String? = null
    var cachedSnapshot: Bitmap? = null

    fun onCaptureResult(viewGroup: ViewGroup, viewId: String, viewName: String, state: ScrollEvent.ScrollView, result: CaptureScheduler.Result) {
        val chunk = result.getBitmap(viewGroup)
        cachedSnapshot = chunk
        saveSnapshot(context, "${state.snapshotId}-${state.snapshotIndex}", chunk)
        if (state.isLastSnapshot) resultConsumer.accept(CaptureResult.SuccessState(viewName.ifEmpty { viewId }))
    }

    /** The given region of the last chunk captured. */
    fun captureRegion(region: android.graphics.Rect): Bitmap {
        val snapshot = checkNotNull(cachedSnapshot) { "no chunk captured yet" }
        val bounds = android.graphics.Rect(0, 0, snapshot.width, snapshot.height).apply { intersect(region) }
        return Bitmap.createBitmap(snapshot, bounds.left, bounds.top, bounds.width().coerceAtLeast(1), bounds.height().coerceAtLeast(1))
    }
}

/** Long capture of a RecyclerView: scrolls it a page at a time, one image per page. */
class ScreenCaptureManager(
    private val context: Context,
    private val glassPane: GlassPane,
    private val resultConsumer: CaptureCallback<CaptureResult>,
) {
    suspend fun capture(recyclerView: RecyclerView) {
        val name = glassPane.captureName
        if (name == null) {
            withContext(Dispatchers.Main) {
                resultConsumer.accept(CaptureResult.CaptureFailure(CaptureResult.CaptureFailureReason.NoScreenView, ""))
            }
            return
        }
        val id = System.currentTimeMillis().toString()
        var page = 0
        var more = true
        withContext(Dispatchers.Main) { recyclerView.scrollToPosition(0) }
        while (more) {
            delay(100)
            more = withContext(Dispatchers.Main) {
                saveSnapshot(context, "$id-${page++}", BitmapUtils.toBitmap(recyclerView))
                recyclerView.canScrollVertically(1).also { if (it) recyclerView.scrollBy(0, recyclerView.height) }
            }
        }
        withContext(Dispatchers.Main) { resultConsumer.accept(CaptureResult.SuccessState(name)) }
    }
}

internal suspend fun VerticalScrollCapturer.capture(result: LongScrollResult) {
    val view = result.scrollContainer
    captureChunks(view, android.graphics.Point(view.scrollX, view.scrollY), result, ScrollAndCapture(result, this))
}

internal suspend fun RecyclerViewRecorder.capture(result: LongScrollResult) =
    verticalRecyclerViewScreenRecorder.capture(result.scrollContainer as RecyclerView)
