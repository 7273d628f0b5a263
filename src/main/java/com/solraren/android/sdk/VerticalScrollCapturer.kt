/*
 * Captures a scrolled view as a run of screen-sized chunks that share one random id, walking from
 * the current scroll offset back to zero, then restores the original offset on the main thread. A
 * LongHorizontal result switches every measure to width and x; any other result uses height and y.
 */
package com.solraren.android.sdk

import android.graphics.Point
import android.view.View
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VerticalScrollCapturer(val recorder: VerticalScrollViewScreenRecorder) {
    internal interface ChunkCapturer {
        suspend fun captureChunk(
            containerView: View,
            uuid: String,
            point: Point,
            chunkNb: Int,
            totalNbChunk: Int
        )
    }

    suspend fun captureChunks(
        containerView: View,
        point: Point,
        scroll: LongScrollResult,
        chunkCapturer: ScrollAndCapture
    ) {
        val isHorizontal = scroll is LongScrollResult.LongHorizontal
        val screenHeight = if (isHorizontal) containerView.width else containerView.height
        val currentTopScreen = if (isHorizontal) point.x else point.y

        // Example: offset 250 and height 100 give ceil(350 / 100) = 4 chunks, at offsets 250, 200,
        // 100 and 0.
        val screenPerView = getChunkPerView(currentTopScreen, screenHeight)
        // Every chunk of this call gets the same id, alongside its index and the total count.
        val screenId = UUID.randomUUID().toString()
        for (i in 0 until screenPerView) {
            val screenTopScreen = if (i == screenPerView - 1) {
                // topScreen to zero for the last one
                0
            } else {
                // The min keeps the first chunk at the current offset rather than past it; later
                // chunks step down by one screen each.
                min((screenPerView - (i + 1)) * screenHeight, currentTopScreen)
            }
            val outPoint = if (isHorizontal) {
                Point(screenTopScreen, 0)
            } else {
                Point(0, screenTopScreen)
            }
            chunkCapturer.captureChunk(
                containerView,
                screenId,
                outPoint,
                i,
                screenPerView
            )
        }

        // Restore the scroll position the view had before the capture
        withContext(Dispatchers.Main) {
            if (scroll is LongScrollResult.LongHorizontal) {
                containerView.scrollTo(currentTopScreen, 0)
            } else {
                containerView.scrollTo(0, currentTopScreen)
            }
        }
    }

    private fun getChunkPerView(currentTopScreen: Int, screenHeight: Int) =
        ceil((currentTopScreen + screenHeight.toFloat()) / screenHeight).toInt()
}
