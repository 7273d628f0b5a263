/*
 * Keeps the app's run state in shared preferences and builds a URL-encoded device print for a
 * request header. While the object is built, it reads the version saved by the previous run first.
 * Next it derives the app and version first-run flags from that version, then reads the installed
 * version from the package manager. Only after all of that does the init block overwrite the saved
 * version. Splash completion joins an in-memory flag with an automation override. The biometric
 * prompt check joins device support with two preference flags. clear wipes every preference but
 * keeps the app marked as a first run.
 */
package com.garbelio.domain.model.session

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.edit
import com.garbelio.data.externalconfig.VersionNumber
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import com.garbelio.domain.R
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.utils.getPackageInfoCompat
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplicationStatusModel @Inject constructor(
    @AppContext private val context: Context,
    @AppPreferences private val appPreferences: SharedPreferences,
    private val deviceStatusModel: IDeviceStatusModel
) : IApplicationStatusModel {
    companion object {

        /**
         * Version reported in the device print
         */
        private const val RSA_VERSION = "3.4.1.0_1"

        /**
         * We currently always use True
         */
        private const val ALWAYS_ONLINE = "1"

        private const val USES_JAVA = "1"

        private const val USES_COOKIES = "1"

        /**
         * Normal bit depth for our android phones
         */
        private const val PIXEL_DEPTH = "32"

        private const val PREF_KEY_APP_VERSION = "PREF_KEY_APP_VERSION"

        private const val OVERRIDE_KEY_APP_FIRST_RUN = "OVERRIDE_KEY_APP_FIRST_RUN"
        private const val OVERRIDE_KEY_VERSION_FIRST_RUN = "OVERRIDE_KEY_VERSION_FIRST_RUN"
        private const val OVERRIDE_KEY_SKIP_SPLASH_SCREEN = "OVERRIDE_KEY_SKIP_SPLASH_SCREEN"

        private const val OVERRIDE_ADDITIONAL_HEADERS = "OVERRIDE_ADDITIONAL_HEADERS"

        private const val AUTO_ENROLL_BIOMETRICS = "AUTO_ENROLL_BIOMETRICS"

        private const val MILLIS_IN_HOUR = 3_600_000L
    }

    /**
     * Held only in memory, so it starts false for each new instance and becomes true only through
     * splashScreenAnimationComplete.
     */
    private var splashScreenAnimationCompleted: Boolean = false

    /**
     * Used to determine if a test/simulation is executing automated tests
     */
    override val isAutomationTest: Boolean by SharedPreferencesDelegate(
        preferences = appPreferences,
        name = "PREF_KEY_AUTOMATION_TEST",
        default = false
    )

    override val skipSplashScreenForAutomation: Boolean by SharedPreferencesDelegate(
        preferences = appPreferences,
        name = OVERRIDE_KEY_SKIP_SPLASH_SCREEN,
        default = false
    )

    /**
     * Persisted as a string; the default 0.0F.toString() gives "0.0", which is what an absent
     * preference reads as.
     */
    private var savedVersion: String by SharedPreferencesDelegate(
        preferences = appPreferences,
        name = PREF_KEY_APP_VERSION,
        default = 0.0F.toString()
    )

    /**
     * Read once during construction, before the init block overwrites savedVersion, so it holds
     * the previous run's version rather than the installed one; placing it after init would lose
     * that.
     */
    override val latestRegisteredVersion: VersionNumber = VersionNumber.fromString(savedVersion)

    /**
     * The default is evaluated once at construction and is true only when no earlier version was
     * recorded; a value stored under OVERRIDE_KEY_APP_FIRST_RUN by onBoardingDisplayed or clear
     * replaces it.
     */
    override var isAppFirstRun: Boolean by SharedPreferencesDelegate(
        preferences = appPreferences,
        name = OVERRIDE_KEY_APP_FIRST_RUN,
        default = latestRegisteredVersion == VersionNumber(0, 0, 0)
    )

    /**
     * If the package manager cannot find this app's own package, the error is logged and version
     * "0" is used instead, so construction does not fail.
     */
    override val installedVersionNumber: VersionNumber =
        try {
            val pInfo = context.packageManager.getPackageInfoCompat(
                context.packageName,
                0
            )
            VersionNumber.fromString(pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            logError(logTag(), "Failed to retrieve installed version number", e)
            VersionNumber.fromString("0")
        }

    /**
     * Also fixed at construction: it compares the previous run's version with the installed one
     * through compareTo with 2 as its second argument, unless the override key holds a value.
     */
    override val isVersionFirstRun: Boolean by SharedPreferencesDelegate(
        preferences = appPreferences,
        name = OVERRIDE_KEY_VERSION_FIRST_RUN,
        default = latestRegisteredVersion.compareTo(installedVersionNumber, 2) < 0
    )

    override val appName: String = context.resources.getString(R.string.app_name)

    override val customHeaders: Map<String, String> by lazy {
        mapOf()
    }

    /**
     * Runs after every property initializer above, so the first-run checks have already captured
     * the old version before it is replaced.
     */
    init {
        savedVersion = installedVersionNumber.toString()
    }


    /**
     * Locale: lang= en_US|syslang=|userlang=
     */
    private fun languageString(): String {
        val lang = Locale.getDefault().toString()
        return "lang=${lang}|syslang=|userlang="
    }

    /**
     * Example: Android 10
     */
    private fun osVersion(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    /**
     * pixelDepth|screenWidth|screenHeight|screenHeight
     */
    private fun screenDimensionsString(context: Context): String {
        val screenWidth = screenWidthString(context)
        val screenHeight = screenHeightString(context)

        return "$PIXEL_DEPTH|$screenWidth|$screenHeight|$screenHeight"
    }

    /**
     * Both dimension helpers read the display metrics on each call, so a device print reflects the
     * screen size at the moment it is built.
     */
    private fun screenHeightString(context: Context): String =
        context.resources.displayMetrics.heightPixels.toString()

    private fun screenWidthString(context: Context): String =
        context.resources.displayMetrics.widthPixels.toString()

    /**
     * The device's time zone offset from UTC, in whole hours
     */
    private fun timeZoneString(): String {
        // Integer division truncates toward zero; for example, an offset of +5:30 is 19,800,000 ms
        // / 3,600,000 = "5", and -3:30 gives "-3".
        return (TimeZone.getDefault().getOffset(Date().time) / MILLIS_IN_HOUR).toString()
    }

    override fun biometricsOnBoardingDisplayed(hasBeenDisplayed: Boolean) {
        // commit = true writes synchronously, and once this key is true, shouldShowBiometricPrompt
        // returns false.
        appPreferences.edit(commit = true) {
            putBoolean(AUTO_ENROLL_BIOMETRICS, hasBeenDisplayed)
        }
    }

    override fun clear() {
        // The editor applies clear() before any puts in the same edit, whatever the call order, so
        // the first-run flag survives the wipe and the next read of isAppFirstRun is true.
        appPreferences.edit(commit = true) {
            clear()
            putBoolean(OVERRIDE_KEY_APP_FIRST_RUN, true)
        }
    }

    /**
     * Builds the device print sent as an additional header
     *
     * @return the URL-encoded device print string for additional header
     */
    override fun createDevicePrint(userAgent: String): String =
        // Fields with no value are left empty
        Uri.encode(
            listOf(
                "version= $RSA_VERSION",
                "pm_fpua= $userAgent",
                "pm_fpsc= ${screenDimensionsString(context)}",
                "pm_fpsw=",
                "pm_fptz= ${timeZoneString()}",
                "pm_fpln= ${languageString()}",
                "pm_fpjv= $USES_JAVA",
                "pm_fpco= $USES_COOKIES",
                "pm_fpasw=",
                "pm_fpan= $appName",
                "pm_fpacn= $appName",
                "pm_fpol= $ALWAYS_ONLINE",
                "pm_fposp=",
                "pm_fpup=",
                "pm_fpsaw= ${screenWidthString(context)}",
                "pm_fpspd= ${PIXEL_DEPTH}",
                "pm_fpsbd=",
                "pm_fpsdx=",
                "pm_fpsdy=",
                "pm_fpslx=",
                "pm_fpsly=",
                "pm_fpsfse=",
                "pm_fpsui=",
                "pm_os= ${osVersion()}\"",
                "pm_brmjv= $installedVersionNumber",
                "pm_br= $appName",
                "pm_inpt=",
                "pm_expt="
            ).joinToString(separator = "&")
        )

    /**
     * True once the splash animation has reported completion in this instance, or right away when
     * the automation override preference is set.
     */
    override val hasSplashScreenFlowCompleted: Boolean
        get() = skipSplashScreenForAutomation || splashScreenAnimationCompleted

    /**
     * Synchronously stores false under the first-run override key, which from then on takes
     * precedence over the version-based default of isAppFirstRun.
     */
    override fun onBoardingDisplayed() {
        appPreferences.edit(commit = true) {
            putBoolean(OVERRIDE_KEY_APP_FIRST_RUN, false)
        }
    }

    /**
     * Writes the installed version again, as the init block already does; latestRegisteredVersion
     * keeps the value captured at construction.
     */
    override fun registerLatestVersion() {
        savedVersion = installedVersionNumber.toString()
    }

    override fun shouldShowBiometricPrompt(): Boolean {
        // Local delegated properties re-read preferences on each call, so a change made by
        // biometricsOnBoardingDisplayed shows up right away.
        val hasSeenBiometricsOnBoarding by SharedPreferencesDelegate(
            preferences = appPreferences,
            name = AUTO_ENROLL_BIOMETRICS,
            default = false
        )

        val isBiometricsEnabled by SharedPreferencesDelegate(
            preferences = appPreferences,
            name = "biometrics_feature",
            default = true
        )

        // Example: a device that supports biometrics, with onboarding not yet shown and
        // "biometrics_feature" absent (default true), returns true; after
        // biometricsOnBoardingDisplayed(true), it returns false.
        return deviceStatusModel.supportsBiometrics && !hasSeenBiometricsOnBoarding && isBiometricsEnabled
    }

    override fun splashScreenAnimationComplete() {
        splashScreenAnimationCompleted = true
    }
}
