/*
 * Guards that run a block only under a release flag or a minimum API level.
 */
package com.garbelio.platform.extension

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

const val isRelease = true

fun ifDebug(block: () -> Unit) { }
fun ifRelease(block: () -> Unit) { if (isRelease) block() }

@ChecksSdkIntAtLeast
inline fun ifApiLevel(buildNum: Int, block: () -> Unit) {
    // The check is inclusive, so an SDK_INT equal to buildNum still runs the block.
    if (Build.VERSION.SDK_INT >= buildNum) {
        block()
    }
}
