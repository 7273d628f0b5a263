/*
 * All conversions use the system resources' density, not a given context's. The Int forms cut the
 * fraction toward zero: 3.toPx at density 2.625 is 7.875, which becomes 7.
 */
package com.garbelio.platform.extension

import android.content.res.Resources

/** Density-independent pixels to pixels, at the screen's density. */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** Pixels to density-independent pixels, at the screen's density. */
val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Float.toDp: Float
    get() = this / Resources.getSystem().displayMetrics.density
