/*
 * Activity and ActionBar helpers for blocking screenshots, showing the up arrow, reading the
 * launch referrer and measuring the default display.
 */
package com.garbelio.platform.extension

import android.app.Activity
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.ActionBar

fun Activity .secureScreen(on: Boolean) =
    if (on) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

fun ActionBar.showUpArrow(visible: Boolean) {
    setDisplayHomeAsUpEnabled(visible)
    setDisplayShowHomeEnabled(visible)
}

const val REFERRER_NAME = "android.intent.extra.REFERRER_NAME"

fun Activity.checkReferrer(): String {
    // Prefers the intent's data URI, falls back to the activity referrer, and returns an empty
    // string when neither exists.
    return intent?.data?.toString() ?: referrer?.toString() ?: ""
}

fun Activity.displayMetrics() = DisplayMetrics().also { metrics ->
    windowManager.defaultDisplay.getMetrics(metrics)
}
