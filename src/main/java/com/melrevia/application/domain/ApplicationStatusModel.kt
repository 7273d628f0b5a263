/*
 * Keeps app status in the injected preferences: the onboarding flag, a first-launch flag and the
 * last registered version, plus the installed version name and the SDK level. Versions are parsed
 * into VersionNumber so stored and installed values can be compared, and registerLatestVersion
 * copies the installed version into preferences.
 */
package com.melrevia.application.domain

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.SharedPreferencesDelegate
import com.melrevia.utils.VersionNumber
import javax.inject.Inject

class ApplicationStatusModel @Inject constructor(@AppContext private val context: Context, @AppPreferences private val appPreferences: SharedPreferences) : IApplicationStatusModel {

    companion object {
        private const val SYS_KEY_FIRST_RUN = "SYS_KEY_FIRST_RUN"
        private const val PREF_KEY_APP_VERSION = "PREF_KEY_APP_VERSION"
        private const val SYS_KEY_ON_BOARDING_SHOWN = "ONBOARDING_SHOWN"
    }

    override var onBoardingShown by SharedPreferencesDelegate(appPreferences, SYS_KEY_ON_BOARDING_SHOWN, false)

    private var savedVersion by SharedPreferencesDelegate(appPreferences, PREF_KEY_APP_VERSION, "0.0")

    /**
     * Read once when the object is built, so a later registerLatestVersion call changes the stored
     * value but not this property; with nothing saved it parses "0.0".
     */
    override val latestRegisteredVersion: VersionNumber = VersionNumber.fromString(savedVersion)

    /**
     * Resolved on first access and then cached; if the package cannot be found, the exception is
     * reported and version "0" is used.
     */
    override val installedVersionNumber: VersionNumber by lazy {
        try {
            val packageInfo: PackageInfo  = context.packageManager.getPackageInfo(context.packageName, 0)
            VersionNumber.fromString(packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            CrashReporting.logException(e)
            VersionNumber.fromString("0")
        }
    }

    override val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Reads the flag before clearing it, so only the first call returns true and every later call
     * returns false; apply writes in the background.
     */
    override fun isAppFirstRun(): Boolean {
        val result = appPreferences.getBoolean(SYS_KEY_FIRST_RUN, true)
        with(appPreferences.edit()) {
            putBoolean(SYS_KEY_FIRST_RUN, false)
            apply()
        }

        return result
    }

    override fun registerLatestVersion() {
        savedVersion = installedVersionNumber.toString()
    }
}
