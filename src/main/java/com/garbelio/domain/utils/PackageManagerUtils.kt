/*
 * Lets callers pass int flags whatever the API level.
 */
package com.garbelio.domain.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * getPackageInfo through the flags API that the running Android version offers.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From TIRAMISU the int overload is deprecated, so the flags are widened to long and
        // wrapped in PackageInfoFlags.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
