/*
 * Supplies the app's local configuration: a bundled default configuration text, server and config
 * URLs built from string resources, user-agent strings, and flags and overrides kept in the
 * injected app preferences. The debugMode flag decides which URLs are used. In debug mode, apiUrl,
 * webUrl and cuiUrl return the preference-backed dev overrides; otherwise they return the
 * resource-built defaults. Most string values are computed lazily once per instance, while the URL
 * getters and error texts are evaluated on every access.
 */
package com.garbelio.domain.model.configuration

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.garbelio.data.internalconfig.IRemoteError
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.domain.extensions.appendTrailingSlash
import com.melrevia.utils.StreamUtils
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.IApplicationStatusModel
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gives access to the application's local configuration values, backed by resources and
 * shared preferences.
 */
@Singleton
class LocalConfiguration @Inject constructor(
    @param:AppContext
    private val context: Context,
    @param:DebugMode
    private val debugMode: Boolean,
    @param:AppPreferences
    private val appPreferences: SharedPreferences,
    applicationStatusModel: IApplicationStatusModel
) : ILocalConfiguration {

    /**
     * Preference keys and fixed strings; the non-private keys can be used from outside the class,
     * for example with setSpecificPreference.
     */
    companion object {
        private const val HTTP_AGENT = "http.agent"
        private const val PREF_AMI_SECRET_OVERRIDE = "PREF_AMI_SECRET_OVERRIDE"
        private const val PREF_SECURE_HEADER_OVERRIDE = "PREF_SECURE_HEADER_OVERRIDE"
        @VisibleForTesting
        const val PREF_AMI_URL_OVERRIDE = "PREF_AMI_URL_OVERRIDE"
        const val PREF_CUI_URL_OVERRIDE = "PREF_CUI_URL_OVERRIDE"
        private const val SYS_KEY_CUI_ON_BOARDING_SHOWN = "CUI_ONBOARDING_SHOWN"
        const val SYS_KEY_SAVE_FOR_LATER_SHOWN = "SAVE_FOR_LATER_SHOWN"
        const val PREF_KEY_AUTOMATION_TEST = "PREF_KEY_AUTOMATION_TEST"
        const val IS_FIRST_APP_LAUNCH = "is_first_app_launch"
        private const val USER_AGENT_BASE_STRING = "SDAndroidApp"
        const val SYS_KEY_LAST_CONFIG_UPDATE = "last_config_update_4.0.0"
    }

    /**
     * Reads the raw default_configuration resource once, on first access, and caches the text for
     * the lifetime of this singleton.
     */
    override val defaultConfiguration: String by lazy {
        val defaultConfigurationInputStream =
            context.resources.openRawResource(com.garbelio.domain.R.raw.default_configuration)

        // An IOException while reading leaves this empty string as the cached result, so callers
        // get "" rather than an exception.
        var defaultConfig = ""
        try {
            defaultConfig = StreamUtils.toString(defaultConfigurationInputStream)
        } catch (e: IOException) {
            // fall back to an empty configuration
        }

        defaultConfig
    }

    // region  NETWORK / APP STRINGS
    override val urlScheme: String by lazy {
        context.resources.getString(com.garbelio.domain.R.string.app_scheme)
    }

    override val defaultServer: String by lazy {
        val serverBuilder = android.net.Uri.Builder()
            .scheme(context.resources.getString(com.garbelio.domain.R.string.default_scheme))
            .encodedAuthority(context.resources.getString(com.garbelio.domain.R.string.default_host))

        serverBuilder.build().toString().appendTrailingSlash()
    }

    /**
     * Unlike defaultServer, this uses the default_config authority plus the default_cui_path
     * resource and is not passed through appendTrailingSlash.
     */
    override val defaultCUIServer: String by lazy {
        val serverBuilder = android.net.Uri.Builder()
            .scheme(context.resources.getString(com.garbelio.domain.R.string.default_scheme))
            .encodedAuthority(context.resources.getString(com.garbelio.domain.R.string.default_config))
            .path(context.resources.getString(com.garbelio.domain.R.string.default_cui_path))
        serverBuilder.build().toString()
    }

    // endregion

    override val configServer: String by lazy {
        // Same scheme and authority as defaultCUIServer, but with the fixed path
        // "/mobile/appConfiguration" instead of a resource path.
        val serverBuilder = android.net.Uri.Builder()
            .scheme(context.resources.getString(com.garbelio.domain.R.string.default_scheme))
            .encodedAuthority(context.resources.getString(com.garbelio.domain.R.string.default_config))
            .path("/mobile/appConfiguration")
        serverBuilder.build().toString()
    }

    override var cuiOnBoardingShown: Boolean by SharedPreferencesDelegate(
        appPreferences,
        SYS_KEY_CUI_ON_BOARDING_SHOWN,
        false
    )

    override var saveForLaterShown: Boolean by SharedPreferencesDelegate(
        appPreferences,
        SYS_KEY_SAVE_FOR_LATER_SHOWN,
        false
    )

    /**
     * The default argument reads the secret_key resource when the instance is constructed, not
     * when the property is first read.
     */
    override var secretKey: String by SharedPreferencesDelegate(
        appPreferences,
        PREF_AMI_SECRET_OVERRIDE,
        context.resources.getString(com.garbelio.domain.R.string.secret_key)
    )

    override val apiKey: String
        get() {
            return "VERY"
        }

    /**
     * Logs the chosen branch each time it is read, then returns the same value as webUrl.
     */
    override val apiUrl: String
        get() {
            logDebug("AutomationTestRule", "debugmode = $debugMode")
            if (debugMode) {
                logDebug("AutomationTestRule", "Using dev url: $devURL")
                return devURL
            }
            logDebug("AutomationTestRule", "Using default server: $defaultServer")
            return defaultServer
        }

    /**
     * Passing defaultServer here evaluates that lazy value during construction, so the
     * default-server resources are read as soon as the class is created.
     */
    override var devURL: String by SharedPreferencesDelegate(
        appPreferences,
        PREF_AMI_URL_OVERRIDE,
        defaultServer
    )

    /**
     * Likewise, this forces defaultCUIServer to be built at construction time.
     */
    override var devCUIURL: String by SharedPreferencesDelegate(
        appPreferences,
        PREF_CUI_URL_OVERRIDE,
        defaultCUIServer
    )

    override var devSecureHeader: Boolean by SharedPreferencesDelegate(
        appPreferences,
        PREF_SECURE_HEADER_OVERRIDE,
        false
    )

    override var timeLastConfigUpdate: Long by SharedPreferencesDelegate(
        appPreferences,
        SYS_KEY_LAST_CONFIG_UPDATE,
        0L
    )

    /**
     * Outside debug mode the devCUIURL override is not consulted, even if a value is stored.
     */
    override val cuiUrl: String
        get() {
            return if (debugMode) {
                devCUIURL
            } else {
                defaultCUIServer
            }
        }
    /**
     * Same selection rule as apiUrl, without logging.
     */
    override val webUrl: String
        get() {
            return if (debugMode) {
                devURL
            } else {
                defaultServer
            }
        }

    /**
     * Kept only in memory and never written to preferences; it starts as true for each new
     * instance of this singleton.
     */
    override var isFirstLaunchPerSession: Boolean = true

    /**
     * Parses webUrl on every access, so each caller gets its own builder and changes to it do not
     * leak to other callers.
     */
    override val webURIBuilder: Uri.Builder
        get() {
            return Uri.parse(webUrl).buildUpon()
        }

    override val appStoreURL: String
        get() = "https://play.google.com/store/apps/details?id=$packageName"

    override val packageName: String
        get() = context.packageName

    /**
     * Removes only the last-config-update key and keeps every other preference. apply() writes the
     * change asynchronously.
     */
    override fun clearConfigPreferences() {
        val editor = appPreferences.edit()
        editor.remove(SYS_KEY_LAST_CONFIG_UPDATE)
        editor.apply()
    }

    @Deprecated("Deprecated")
    override val networkError: IRemoteError = object : IRemoteError {
        override val errorCode: String
            get() = ""

        override val errorMessage: String
            get() = context.resources.getString(com.garbelio.domain.R.string.error_network_error)

        override val errorTitle: String
            get() = context.resources.getString(com.garbelio.domain.R.string.error_generic_title)

        override val errorImage: String
            get() = ""
        override val errorButtonLabel: String
            get() = ""
    }

    @Deprecated("Deprecated")
    override val genericError: IRemoteError = object : IRemoteError {
        override val errorCode: String
            get() = "500"

        override val errorMessage: String
            get() = context.resources.getString(
                com.garbelio.domain.R.string.error_generic_server_error
            )

        override val errorTitle: String
            get() = context.resources.getString(com.garbelio.domain.R.string.error_generic_title)

        override val errorImage: String
            get() = ""
        override val errorButtonLabel: String
            get() = ""
    }

    // User Agent
    override val userAgentWeb: String by lazy {
        "${systemProperty(HTTP_AGENT)} $USER_AGENT_BASE_STRING"
    }

    /**
     * Given appName "App", version "1.2" and http.agent "Dalvik/2.1", this yields "App/1.2
     * (Dalvik/2.1) SDAndroidApp". A missing property leaves the parentheses empty.
     */
    override val userAgentApi: String by lazy {
        "${applicationStatusModel.appName}/${applicationStatusModel.installedVersionNumber} (${systemProperty(
            HTTP_AGENT
        )}) $USER_AGENT_BASE_STRING"
    }

    /**
     * Writes any key the caller passes, including keys that are not declared in the companion
     * object. apply() does not wait for the write to reach disk.
     */
    override fun setSpecificPreference(
        key: String,
        value: Boolean
    ) {
        val editor = appPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Takes one snapshot of all stored entries and logs one line per key.
     */
    override fun logPreferences() {
        val all = appPreferences.all
        all.keys.forEach { key ->
            val value = all[key]
            // Values of any other type, including null, produce an empty log line rather than a
            // key/value pair.
            val isValue = value is Boolean || value is Float || value is Int ||
                    value is Long || value is String || value is Set<*>
            // the secret key override is never written to the log
            val shownValue = if (key == PREF_AMI_SECRET_OVERRIDE) "***" else value
            logDebug("PREF", if(isValue) "$key : $shownValue" else "")
        }
    }

    /**
     * Maps an unset system property to "" so the user-agent strings never contain "null".
     */
    override fun systemProperty(prop: String): String {
        return System.getProperty(prop) ?: ""
    }
}
