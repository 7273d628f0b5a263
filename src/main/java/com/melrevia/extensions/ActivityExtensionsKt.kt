/*
 * Activity and action-bar helpers for screen metrics, the toolbar up arrow and finding out what
 * launched the activity.
 */
package com.melrevia.extensions

import android.app.Activity
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import androidx.appcompat.app.ActionBar

// region Toolbar
fun Activity.displayMetrics(): DisplayMetrics {
    return DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }
}

fun ActionBar.showUpArrow(visible: Boolean) {
    setHomeButtonEnabled(visible)
    setDisplayHomeAsUpEnabled(visible)
}
// endregion

// region Referrer
const val REFERRER_NAME = "android.intent.extra.REFERRER_NAME"

fun Activity.checkReferrer(): String {
    val uiUrl = intent?.data?.toString()
    // A data URI on the launching intent takes priority over any referrer.
    if (uiUrl != null) return uiUrl
    val referrer = when {
        // From API 22 the platform's Activity.referrer is used; older versions read the referrer
        // extras directly.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> referrer
        else -> getReferrerCompatible()
    }
    // Returns an empty string when neither a data URI nor a referrer is found.
    return referrer?.toString() ?: ""
}

private fun Activity.getReferrerCompatible(): Uri? {
    val intent = intent
    val referrer = intent.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)
    // The Uri extra is checked first; the plain string extra is parsed only when it is absent.
    if (referrer != null) return referrer
    val referrerName = intent.getStringExtra(REFERRER_NAME)
    return if (referrerName != null) {
        try {
            Uri.parse(referrerName)
        } catch (e: ParseException) {
            null
        }
    } else null
}
// endregion
