/*
 * Context helpers that hide or show the soft keyboard, read the app's version name into a
 * VersionNumber, and map the screen density to a resource bucket name.
 */
package com.melrevia.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.VersionNumber

// region Keyboard
fun Context.dismissKeyboard(view: View) {
    // A view that is not attached to a window has no token, so there is nothing to hide.
    if (view.windowToken != null) {
        ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Context.dismissKeyboard(token: IBinder) {
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(token, 0)
}

fun Context.showKeyboard(view: View?) {
    // The keyboard is requested only when the view actually takes focus.
    if (view != null && view.requestFocus()) {
        ContextCompat.getSystemService(this, InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
// endregion

// region Versioning
fun Context.getVersionNumber(): VersionNumber {
    // If the package lookup fails, the exception is reported and an empty string is parsed
    // instead.
    val versionText = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        CrashReporting.logException(e)
        String.empty
    }
    return VersionNumber.fromString(versionText)
}
// endregion

// Region Density
fun Context.getDeviceDensity(): String =
        when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_260,
            DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_300 ->
                "xhdpi"
            DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_340,
            DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_440 ->
                "xxhdpi"
            DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
            else -> "Not Found"
        }
//endregion
