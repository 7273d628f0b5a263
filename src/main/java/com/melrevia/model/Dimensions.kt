/*
 * The conversions use the system display density, not the density of a particular Context. The Int
 * versions truncate toward zero.
 */
package com.melrevia.model

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, and back, for the current display.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * At density 2.625, 10.toPx is 26 (26.25 truncated) and 26.toDp is 9 (9.9 truncated), so a round
 * trip can lose one.
 */
val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
