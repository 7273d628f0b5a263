/*
 * Gathers the app's local settings in one place: fixed values read from resources, server
 * addresses built from resource parts, and flags and overrides kept in the injected
 * SharedPreferences through SharedPreferencesDelegate. The lazy server addresses are also used as
 * defaults for the developer URL overrides, so their declaration order matters. Error responses
 * are built fresh on each read from string resources. createDevicePrint gathers screen, time zone,
 * locale, OS and app version data into one URI-encoded device print string.
 */
package com.melrevia.configuration.model

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.WindowManager
import com.melrevia.R
import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.extensions.appendTrailingSlash
import com.melrevia.utils.SharedPreferencesDelegate
import com.melrevia.utils.StreamUtils
import com.melrevia.webservice.BaseResponse
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocalConfiguration(private val context: Context,
                         private val appPreferences: SharedPreferences,
                         private val applicationStatusModel: IApplicationStatusModel) : ILocalConfiguration {

    override val appName: String = context.resources.getString(R.string.app_name)

    /**
     * Read once on first access and then cached by lazy; if reading throws IOException the cached
     * value is an empty string and the read is not tried again.
     */
    override val defaultConfiguration: String by lazy {
        val stream = context.resources.openRawResource(R.raw.default_configuration)
        try {
            StreamUtils.toString(stream)
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Kept in appPreferences through SharedPreferencesDelegate under the given key, with false as
     * the default passed to the delegate.
     */
    override var cuiOnBoardingShown: Boolean by SharedPreferencesDelegate(appPreferences, SYS_KEY_CUI_ON_BOARDING_SHOWN, false)

    override var saveForLaterShown: Boolean by SharedPreferencesDelegate(appPreferences, SYS_KEY_SAVE_FOR_LATER_SHOWN, false)

    /**
     * Returns the URL Scheme
     */
    override val urlScheme: String by lazy {
        context.resources.getString(R.string.app_scheme)
    }

    /**
     * Gives the fallback default server for the application, taken from resources
     */
    override val defaultServer: String by lazy {
        Uri.Builder()
                .scheme(context.resources.getString(R.string.default_scheme))
                .encodedAuthority(context.resources.getString(R.string.default_host)).build().toString().appendTrailingSlash()
    }

    /**
     * Returns the default CUI server
     */
    override val defaultCUIServer: String by lazy {
        // Uses the default_config authority, not default_host, and gets no trailing slash, unlike
        // defaultServer.
        Uri.Builder()
                .scheme(context.resources.getString(R.string.default_scheme))
                .encodedAuthority(context.resources.getString(R.string.default_config))
                .path(context.resources.getString(R.string.default_cui_path))
                .build().toString()
    }

    /**
     * Returns the default place to look for app configuration.
     */
    override val configServer: String by lazy {
        // Same scheme and authority as defaultCUIServer, with a fixed path instead of a resource
        // one.
        Uri.Builder()
                .scheme(context.resources.getString(R.string.default_scheme))
                .encodedAuthority(context.resources.getString(R.string.default_config))
                .path("/mobile/appConfiguration")
                .build().toString()
    }

    /**
     * The default passed to the delegate is read from resources when the object is constructed.
     */
    override var secretKey: String by SharedPreferencesDelegate(appPreferences, PREF_AMI_SECRET_OVERRIDE, context.resources.getString(R.string.secret_key))

    /**
     * The delegate's default reads defaultServer during construction, so its lazy value is
     * computed then; the lazy delegates for defaultServer and defaultCUIServer must be declared
     * above these lines or they are still unset when read here.
     */
    override var devURL: String by SharedPreferencesDelegate(appPreferences, PREF_AMI_URL_OVERRIDE, defaultServer)

    override var devCUIURL: String by SharedPreferencesDelegate(appPreferences, PREF_CUI_URL_OVERRIDE, defaultCUIServer)

    override var devSecureHeader: Boolean by SharedPreferencesDelegate(appPreferences, PREF_SECURE_HEADER_OVERRIDE, false)

    /**
     * Built on every read; the code field is empty, while genericError uses "500".
     */
    override val networkError: BaseResponse get() {
        val title = context.resources.getString(R.string.error_generic_title)
        val message = context.resources.getString(R.string.error_network_error)
        return BaseResponse("", title, message)
    }

    override val packageName: String get() {
        return context.packageName
    }

    override var timeLastConfigUpdate: Long by SharedPreferencesDelegate(appPreferences, SYS_KEY_LAST_CONFIG_UPDATE, 0L)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    override fun setSpecificPreference(key: String, value: Boolean) {
        val editor = appPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun logPreferences() {
        val allPreferences = appPreferences.all
        for (key in allPreferences.keys) {
            val value = allPreferences[key]
            // Values of any other type produce an empty string, so an empty line is still logged
            // for that key.
            val setting: String = when {
                value is Boolean || value is Float || value is Int || value is Long || value is String || value is Set<*> -> {
                    "$key : $value"
                }
                else -> ""
            }
            Log.d("PREF", setting)
        }
    }

    override val genericError: BaseResponse get() {
        val title = context.resources.getString(R.string.error_generic_title)
        val message = context.resources.getString(R.string.error_generic_server_error)
        return BaseResponse("500", title, message)
    }

    /**
     * Removes only the last-update timestamp; every other preference, including the overrides,
     * stays.
     */
    override fun clearConfigPreferences() {
        appPreferences.edit()
                .remove(SYS_KEY_LAST_CONFIG_UPDATE)
                .apply()
    }

    /**
     * A missing system property gives an empty string instead of null.
     */
    override fun systemProperty(prop: String): String = System.getProperty(prop) ?: ""

    // ---------------------------------------------------------------------------------------------
    // Device print support
    // ---------------------------------------------------------------------------------------------
    override fun createDevicePrint(userAgent: String): String {
        // Each entry is "key= value"; several keys are sent with no value at all.
        val properties = listOf(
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
                "pm_fpspd= $PIXEL_DEPTH",
                "pm_fpsbd=",
                "pm_fpsdx=",
                "pm_fpsdy=",
                "pm_fpslx=",
                "pm_fpsly=",
                "pm_fpsfse=",
                "pm_fpsui=",
                "pm_os= ${osVersion()}",
                "pm_brmjv= ${applicationStatusModel.installedVersionNumber}",
                "pm_br= $appName",
                "pm_inpt=",
                "pm_expt="
        )
        return Uri.encode(properties.joinToString("&"))
    }

    private fun screenSize(context: Context): Point {
        val display = Point()
        // If the service is not a WindowManager the Point stays at 0,0, so width and height read
        // as "0".
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        wm?.defaultDisplay?.getSize(display)
        return display
    }

    private fun screenWidthString(context: Context): String {
        val size = screenSize(context)
        return size.x.toString()
    }

    private fun screenHeightString(context: Context): String {
        val size = screenSize(context)
        return size.y.toString()
    }

    private fun screenDimensionsString(context: Context): String {
        val screenHeight = screenHeightString(context)
        // Height is repeated in the last two fields; a 1080 by 2340 screen gives
        // "32|1080|2340|2340".
        return "$PIXEL_DEPTH|${screenWidthString(context)}|$screenHeight|$screenHeight"
    }

    private fun timeZoneString(): String {
        val tz = TimeZone.getDefault()
        val now = Date()
        // getOffset includes daylight saving at the current instant, and the Long division
        // truncates toward zero: +5:30 is 19800000 ms, giving 5, and -3:30 gives -3.
        val offsetFromUtc = tz.getOffset(now.time) / MILLIS_IN_HOUR
        return "$offsetFromUtc"
    }

    private fun languageString(): String {
        // Locale.toString gives forms such as "en_US", giving "lang=en_US|syslang=|userlang=".
        val languageCode = Locale.getDefault().toString()
        return "lang=$languageCode|syslang=|userlang="
    }

    private fun osVersion(): String {
        // For example a release of "14" gives "Android 14".
        return "Android ${Build.VERSION.RELEASE}"
    }

    /**
     * Fixed values for the device print and the preference keys used above.
     */
    companion object {
        // the RSA device print version
        private const val RSA_VERSION = "3.4.1.0_1"
        // does our website use cookies? 0=no, 1=yes
        private const val USES_COOKIES = "1"
        // can we execute applets? 0=no, 1=yes
        private const val USES_JAVA = "1"
        // is the user always online? 0=no, 1=yes
        private const val ALWAYS_ONLINE = "1"
        // what pixel depth is this device
        private const val PIXEL_DEPTH = "32"

        // the keys used to access local data
        private const val SYS_KEY_CUI_ON_BOARDING_SHOWN = "CUI_ONBOARDING_SHOWN"
        /**
         * Not private, so code outside this class can read this key.
         */
        const val SYS_KEY_SAVE_FOR_LATER_SHOWN = "SAVE_FOR_LATER_SHOWN"
        private const val PREF_AMI_SECRET_OVERRIDE = "PREF_AMI_SECRET_OVERRIDE"
        private const val PREF_AMI_URL_OVERRIDE = "PREF_AMI_URL_OVERRIDE"
        private const val PREF_CUI_URL_OVERRIDE = "PREF_CUI_URL_OVERRIDE"
        private const val PREF_SECURE_HEADER_OVERRIDE = "PREF_SECURE_HEADER_OVERRIDE"
        /**
         * Also not private; clearConfigPreferences removes this same key.
         */
        const val SYS_KEY_LAST_CONFIG_UPDATE = "last_config_update"

        // time conversions
        private const val MILLIS_IN_HOUR = 1000 * 60 * 60L
    }

}
