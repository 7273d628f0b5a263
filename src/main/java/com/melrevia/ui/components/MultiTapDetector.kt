/*
 * Installs a touch listener on the given view that counts consecutive taps landing close together
 * in time and position. When the count reaches target, it calls the callback with that count and
 * true, then resets. downEvent records the current press and lastTapUpEvent the previous
 * qualifying release. numberOfTaps carries the streak across touches. The listener returns true
 * for every event, so it consumes all touches on the view.
 */
package com.melrevia.ui.components

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class MultiTapDetector(view: View,
                       val target: Int,
                       callback: (prevTapCount: Int, success: Boolean) -> Unit) {

    @Suppress("MagicNumber")
    private val doubleTapTimeout: Double = (ViewConfiguration.getDoubleTapTimeout().toLong() * 2).toDouble()
    private val tapTimeout: Long = ViewConfiguration.getTapTimeout().toLong()
    @Suppress("MagicNumber")
    private val longPressTimeout: Double = (ViewConfiguration.getLongPressTimeout() * 2).toDouble()
    private val viewConfig = ViewConfiguration.get(view.context)

    /**
     * A time of 0 marks the event as invalid; clear() resets only the time, leaving x and y stale.
     */
    private var downEvent = Event()
    private var lastTapUpEvent = Event()

    private var numberOfTaps = 0

    data class Event(var time: Long = 0,
                     var x: Float = 0f,
                     var y: Float = 0f) {
        fun copyFrom(motionEvent: MotionEvent) {
            time = motionEvent.eventTime
            x = motionEvent.x
            y = motionEvent.y
        }

        fun clear() {
            time = 0
        }
    }

    init {
        view.setOnTouchListener { _, motionEvent ->
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (motionEvent.pointerCount == 1) { // Multi finger not supported
                        downEvent.copyFrom(motionEvent)
                    } else {
                        downEvent.clear()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val elapsedTimeFromDown = (motionEvent.eventTime - motionEvent.downTime)
                    // Movement is checked only during the first tapTimeout of a press, and the
                    // press is cancelled only when both axes exceed the touch slop.
                    if (elapsedTimeFromDown < tapTimeout) {
                        val deltaX = abs(motionEvent.x - downEvent.x)
                        if (deltaX > viewConfig.scaledTouchSlop) {
                            val deltaY = abs(motionEvent.y - downEvent.y)
                            if(deltaY > viewConfig.scaledTouchSlop) {
                                downEvent.clear() // MOVE event beyond touch slop - not a tap nor a double tap
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val firstDown = downEvent
                    val firstTapUp = lastTapUpEvent
                    // Releases whose press was cancelled by multiple pointers or by movement are
                    // ignored and leave the count unchanged.
                    if (firstDown.time > 0 && motionEvent.eventTime - motionEvent.downTime < longPressTimeout) {
                        if (firstTapUp.time > 0
                            && (motionEvent.eventTime - firstTapUp.time) < doubleTapTimeout) {
                            val deltaX = abs(motionEvent.x - firstTapUp.x)
                            if (deltaX < viewConfig.scaledDoubleTapSlop) {
                                val deltaY = abs(motionEvent.y - firstTapUp.y)
                                if (deltaY < viewConfig.scaledDoubleTapSlop) {
                                    // For example, with target 3: the first release sets the count
                                    // to 1, a close second makes it 2, and a close third reaches
                                    // 3, which fires callback(3, true) and resets the count to 0.
                                    numberOfTaps++
                                    if(numberOfTaps >= target) {
                                        callback.invoke(numberOfTaps, true)
                                        numberOfTaps = 0
                                    }
                                } else {
                                    // A release that is too far away or too late starts a new
                                    // streak, counting itself as the first tap.
                                    numberOfTaps = 1
                                }
                            } else {
                                numberOfTaps = 1
                            }
                        } else {
                            numberOfTaps = 1
                        }
                        // Every valid release becomes the reference point for the next one,
                        // whether or not it extended the streak.
                        lastTapUpEvent.copyFrom(motionEvent)
                    }
                }
            }

            true // Indicate event was handled

        }
    }
}
