/*
 * Holds the app's remote configuration in memory and answers URL, onboarding, cookie and feature
 * questions from it. The configuration is seeded from a cached file, or from the bundled default
 * JSON when there is no cache. updateConfiguration fetches a newer copy at most once per
 * configured interval, merges its usable values into the live object and writes the result back to
 * the cache. Base web and API addresses come from local settings and switch to developer values on
 * non-release builds. Most URL predicates parse the input, require its host to equal webUrl's
 * host, and test the path against remote rules widened into "contains" regexes by convertToRegEx.
 */
package com.melrevia.configuration

import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import com.akamai.botman.CYFMonitor
import com.melrevia.OpenClassOnDebug
import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.configuration.model.ILocalConfiguration
import com.melrevia.configuration.model.RemoteConfiguration
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.devconfig.model.AMIInstance
import com.melrevia.extensions.appendLeadingSlash
import com.melrevia.extensions.appendTrailingSlash
import com.melrevia.model.BuildType
import com.melrevia.model.DataFile
import com.melrevia.model.FooterData
import com.melrevia.onboarding.model.IOnBoardingModel
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.shop.model.TradingBanner
import com.melrevia.tracking.ITrackingModel
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.VersionNumber
import com.melrevia.webservice.BaseResponse
import com.melrevia.webservice.IAPIModel
import com.squareup.moshi.Moshi
import dagger.Lazy
import java.net.MalformedURLException
import java.net.URL
import java.sql.Timestamp
import javax.inject.Inject
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import java.io.IOException

/**
 * The configuration service is injected through Lazy, so it is not created until a fetch gets past
 * the interval check in updateConfiguration.
 */
@OpenClassOnDebug
class ConfigurationRepository @Inject constructor(
    private val remoteConfigDataSource: IRemoteConfigurationDataSource,
    private val configServiceLazy: Lazy<ConfigurationService>,
    private val configFile: DataFile<RemoteConfiguration>,
    private val localConfiguration: ILocalConfiguration,
    private val applicationStatusModel: IApplicationStatusModel,
    private val moshi: Moshi
) : IAPIModel, IOnBoardingModel, IConfigurationRepository, ITrackingModel {

    /**
     * Assigned in init, so it is set before any member can read it. parseNewConfig mutates this
     * same instance in place, while resetRemoteConfiguration replaces it with a new one.
     */
    override var remoteConfiguration: RemoteConfiguration

    /**
     * Built once, on first read, in the form "appName/version (http.agent property) remote
     * suffix". Later configuration updates or resets do not change a value that has already been
     * built, and devicePrint reuses it.
     */
    override val userAgent by lazy {
        val appName = localConfiguration.appName
        val systemPropery = localConfiguration.systemProperty("http.agent")
        "$appName/${this.versionNumber} ($systemPropery) ${remoteConfiguration.userAgent}"
    }

    /**
     * Runs after the property initializers above and fills remoteConfiguration before the
     * constructor returns.
     */
    init {
        remoteConfiguration = reloadConfig()
    }

    override val versionNumber: VersionNumber
        get() = applicationStatusModel.installedVersionNumber

    /**
     * The cached file wins whenever read returns a value. Otherwise the default JSON is parsed,
     * and the !! throws if Moshi yields null for it.
     */
    private fun reloadConfig(): RemoteConfiguration {
        return configFile.read(RemoteConfiguration.configFileName) ?: moshi.adapter(RemoteConfiguration::class.java).fromJson(localConfiguration.defaultConfiguration)!!
    }

    override suspend fun updateConfiguration(): Boolean {
        try {
            // Converts hours to milliseconds. For example, an interval of 6 hours gives 6 × 60 ×
            // 60 × 1000 = 21,600,000 ms.
            val intervalInMillis = (this.remoteConfiguration.hoursIntervalToFetchAppConfig * 60 * 60 * 1000)
            val now = Timestamp(System.currentTimeMillis())
            val timeSinceLastUpdate = now.time - localConfiguration.timeLastConfigUpdate

            // Elapsed time equal to the interval still counts as too soon. In that case the method
            // returns false without touching the network.
            if (timeSinceLastUpdate <= intervalInMillis) {
                return false
            }

            // The network call runs on the IO dispatcher, so the suspending caller's thread is not
            // blocked.
            val response = withContext(Dispatchers.IO) {
                configServiceLazy.get().getLatestConfiguration(localConfiguration.configServer, apiKey)
            }
            // The last-update time moves forward only on a successful response, so a failed
            // response is retried on the next call. A successful response with a null body still
            // moves the time forward and returns true.
            if (response.isSuccessful) {
                response.body()?.let { parseNewConfig(it) }
                localConfiguration.timeLastConfigUpdate = now.time
            }
            return response.isSuccessful
        } catch (e: IOException) {
            // Network failures leave the current configuration in place
        }
        return false
    }

    /**
     * Uses reflection to copy each public mutable property from the fetched object into the live
     * one. A property is skipped when its new value is null or an empty string, so those keep
     * their current value. For example, a fetched helpUrl of "" leaves the existing helpUrl, while
     * an empty list is still copied over.
     */
    private fun parseNewConfig(newConfig: RemoteConfiguration) {
        RemoteConfiguration::class.memberProperties
            .filter { it.visibility == KVisibility.PUBLIC }
            .filter { it.get(newConfig) != null }
            .filter { it.get(newConfig) !is String || (it.get(newConfig) as String).isNotEmpty() }
            .filterIsInstance<KMutableProperty<*>>()
            .forEach { it.setter.call(remoteConfiguration, it.getter.call(newConfig)) }
        // The whole merged object is written back, so the cache holds the combined state rather
        // than only the raw response.
        configFile.write(RemoteConfiguration.configFileName, remoteConfiguration)
    }

    /**
     * Uses the same source as webUrl: the developer URL on any non-release build and the default
     * server on release builds.
     */
    override val apiUrl: String
        get() {
            return if (BuildType.fromBuildConfig() != BuildType.RELEASE) localConfiguration.devURL else localConfiguration.defaultServer
        }

    override val cuiURL: String
        get() = if (BuildType.fromBuildConfig() != BuildType.RELEASE) localConfiguration.devCUIURL else localConfiguration.defaultCUIServer

    override val helpContentURL: String
        get() = remoteConfiguration.helpUrl

    override val phoneNumber: String
        get() = remoteConfiguration.contactNumber

    override val welcomeOnBoarding: OnBoardingItem?
        get() = remoteConfiguration.welcomeOnBoarding

    /**
     * A missing list becomes empty, so callers can iterate without null checks. The same applies
     * to the two onboarding lists below.
     */
    override val installOnBoarding: List<OnBoardingItem>
        get() = remoteConfiguration.installOnBoarding ?: listOf()

    override val permissionsOnBoarding: List<OnBoardingItem>
        get() = remoteConfiguration.permissionsOnBoarding ?: listOf()

    override val appUpdateOnBoarding: List<OnBoardingItem>
        get() = remoteConfiguration.updateOnBoarding ?: listOf()

    override val showLoginTimeMinutes: Long
        get() = remoteConfiguration.minutesIntervalToShowLoginForeground

    override var secretKey: String
        get() = localConfiguration.secretKey
        set(value) {
            localConfiguration.secretKey = value
        }

    override var saveForLaterShown: Boolean
        get() = localConfiguration.saveForLaterShown
        set(value) {
            localConfiguration.saveForLaterShown = value
        }

    override val returnsLinkParams: Map<String, String>
        get() = remoteConfiguration.returnsLinkParams

    override val footer: List<FooterData>
        get() = remoteConfiguration.footer

    override val advertisingSlots: List<TradingBanner>
        get() = remoteConfiguration.advertisingSlots

    /**
     * Each call starts a fresh builder from webUrl, so the URL getters below do not share any
     * builder state.
     */
    private fun getWebURIBuilder(): Uri.Builder = Uri.parse(webUrl).buildUpon()

    /**
     * path() replaces any path already on webUrl rather than adding to it. getValue throws
     * NoSuchElementException when the key is missing from webViewPaths, and the same holds for the
     * getters below.
     */
    override val myAccountUrl: String
        get() {
            return getWebURIBuilder().run {
                path(remoteConfiguration.webViewPaths.getValue("accountSummary"))
                build().toString()
            }
        }

    override val savedListUrl: String
        get() {
            return getWebURIBuilder().run {
                path(remoteConfiguration.webViewPaths.getValue("savedForLater"))
                build().toString()
            }
        }

    override val passwordURL: String
        get() {
            return getWebURIBuilder().run {
                path(remoteConfiguration.webViewPaths.getValue("forgotPassword"))
                build().toString()
            }
        }

    override val forgottenAccountNumberURL: String
        get() {
            return getWebURIBuilder().run {
                path(remoteConfiguration.webViewPaths.getValue("forgotAccountNumber"))
                build().toString()
            }
        }

    override val registerURL: String
        get() {
            return getWebURIBuilder().run {
                path(remoteConfiguration.webViewPaths.getValue("registration"))
                build().toString()
            }
        }
    override val basketUrl: String
        get() {
            return getWebURIBuilder().run {
                path(remoteConfiguration.webViewPaths.getValue("basket"))
                build().toString()
            }
        }

    override val webUrl: String
        get() {
            return if (BuildType.fromBuildConfig() != BuildType.RELEASE) localConfiguration.devURL else localConfiguration.defaultServer
        }

    /**
     * Reads a missing or null feature entry as false.
     */
    override val useDynamicLinks: Boolean
        get() = remoteConfiguration.features["dynamicLink"] as Boolean? ?: false

    override val genericError: BaseResponse
        get() = localConfiguration.genericError

    override val networkError: BaseResponse
        get() = localConfiguration.networkError

    override val urlScheme: String
        get() = localConfiguration.urlScheme

    override val appStoreURL: String
        get() = "https://play.google.com/store/apps/details?id=${localConfiguration.packageName}"

    /**
     * A null URL returns false. Otherwise the check is a plain prefix test against the local
     * scheme or the fixed "sdgapp" prefix.
     */
    override fun isAppUrl(url: String?): Boolean {
        return url != null && (url.startsWith(localConfiguration.urlScheme) || url.startsWith("sdgapp"))
    }

    /**
     * The URL constructor succeeds only for an absolute address with a known protocol, which is
     * returned unchanged. Anything else, such as "basket", is treated as relative and joined to
     * webUrl through appendTrailingSlash.
     */
    override fun getWebUrlForPath(path: String): String {
        return try {
            URL(path)
            path
        } catch (exception: Exception) {
            webUrl.appendTrailingSlash() + path
        }
    }

    override fun isBasketUrlPath(urlString: String): Boolean {
        return try {
            val url = URL(urlString)
            if (!this.isWebURLHost(url)) return false
            url.path.replace("/", "").isNotEmpty() && this.basketUrl.contains(url.path)
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            false
        }
    }

    override fun isWebUrlAllowedModalPath(url: String): Boolean {
        try {
            val requestUrl = URL(url)
            if (!this.isWebURLHost(requestUrl)) {
                return false
            }
            val concatenatedUrl = requestUrl.path + "?" + requestUrl.query
            return remoteConfiguration.allowedModalPaths.asSequence()
                .map { convertToRegEx(it) }
                .any { concatenatedUrl.matches(it.toRegex()) }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    override fun isEndPointPath(urlString: String): Boolean {
        return try {
            URL(urlString).let { requestUrl ->
                if (!this.isWebURLHost(requestUrl)) return false
                remoteConfiguration.endPointPaths.asSequence()
                    .map { convertToRegEx(it) }
                    .any { requestUrl.path.matches(it.toRegex()) }
            }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            false
        }
    }

    override fun isWebUrlAllowedLoginPath(urlString: String): Boolean {
        return try {
            URL(urlString).let { requestUrl ->
                if (!this.isWebURLHost(requestUrl)) return false
                remoteConfiguration.allowedLoginPaths.asSequence()
                    .map { convertToRegEx(it) }
                    .any { requestUrl.path.matches(it.toRegex()) }
            }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            false
        }
    }

    /**
     * Compares host names only, so a different scheme or port still counts as the web host. A
     * malformed webUrl is logged and makes every host check return false.
     */
    private fun isWebURLHost(url: URL): Boolean {
        return try {
            val baseURL = URL(webUrl)
            url.host == baseURL.host
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    /**
     * Unlike the host-checked predicates, this and the following webViewPaths checks are plain
     * substring tests on the full URL string.
     */
    override fun isPasswordLinkSent(url: String): Boolean {
        return url.contains(remoteConfiguration.webViewPaths["forgotPasswordLinkSent"] ?: "")
    }

    override fun isForgottenAccountNumberPage(url: String): Boolean {
        return url.contains(remoteConfiguration.webViewPaths["forgotAccountNumber"] ?: "") || url.contains(remoteConfiguration.webViewPaths["forgotAccountNumberSent"] ?: "")
    }

    override fun isPasswordURL(url: String): Boolean {
        return url.matches(convertToRegEx("/account/.*Password").toRegex())
    }

    override fun isRegistrationPath(url: String): Boolean {
        return url.contains(remoteConfiguration.webViewPaths["registration"] ?: "")
    }

    override fun isCreditApplicationPath(input: String): Boolean {
        val creditApplicationPath = remoteConfiguration.webViewPaths["creditApplication"] ?: ""
        // A leading slash is added so that an input such as "apply" can match a rule written as
        // "/apply".
        return input.appendLeadingSlash().matches(convertToRegEx(creditApplicationPath).toRegex())
    }

    override fun isSecureWebformPath(url: String): Boolean {
        return url.contains(remoteConfiguration.webViewPaths["secureWebform"] ?: "")
    }

    override fun isMyAccountUrl(url: String): Boolean {
        return url.contains(
            remoteConfiguration.webViewPaths["accountSummary"] ?: ""
        )
    }

    /**
     * Unlike most predicates here, this one and isApplicationCancelPath do not check the host.
     * Only the parsed path is matched.
     */
    override fun isDoneAction(url: String): Boolean {
        try {
            val pathName = URL(url).path
            return remoteConfiguration.doneAction.asSequence()
                .map { convertToRegEx(it) }
                .any { pathName.matches(it.toRegex()) }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    override fun isApplicationCancelPath(url: String): Boolean {
        try {
            val pathName = URL(url).path
            return remoteConfiguration.applicationCancelAction.asSequence()
                .map { convertToRegEx(it) }
                .any { pathName.matches(it.toRegex()) }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    override fun isWebUrlHomePath(urlString: String): Boolean {
        try {
            val url = URL(urlString.removeSuffix("/"))
            if (!isWebURLHost(url)) {
                return false
            }
            return this.remoteConfiguration.webViewPaths["home"] == url.path || url.path.replace("/", "").isEmpty()
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    override fun isWebUrlHelpReturnsPath(urlString: String): Boolean {
        return try {
            URL(urlString).let {
                if (!isWebURLHost(it)) {
                    return false
                }
                val path = it.path
                val helpReturnsPath = this.remoteConfiguration.helpReturnsPath
                path.matches(convertToRegEx(helpReturnsPath).toRegex())
            }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            false
        }
    }

    override fun isWebUrlLoginRedirectPath(urlString: String): Boolean {
        try {
            val url = URL(urlString)
            if (!isWebURLHost(url)) {
                return false
            }
            // filter followed by any() returns true as soon as one rule matches the path, the same
            // as the any { } form used elsewhere.
            return this.remoteConfiguration.webViewPathsRequiringRedirect
                .asSequence()
                .map { path -> convertToRegEx(path) }
                .filter { path -> path.toRegex().matches(url.path) }
                .any()
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    override fun isSuccessfulRegistrationPath(urlString: String): Boolean {
        return try {
            URL(urlString).let { requestUrl ->
                if (!isWebURLHost(requestUrl)) return false
                remoteConfiguration.successfulRegistrationPaths.asSequence()
                    .map { convertToRegEx(it) }
                    .any { requestUrl.path.matches(it.toRegex()) }
            }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            false
        }
    }

    override fun isWebUrlBlacklisted(url: String): Boolean {
        try {
            val requestUrl = URL(url)
            val concatenatedUrl = requestUrl.host + requestUrl.path
            return remoteConfiguration.blackListedUrls.asSequence()
                .map { convertToRegEx(it) }
                .any { concatenatedUrl.matches(it.toRegex()) }
        } catch (exception: MalformedURLException) {
            CrashReporting.logException(exception)
            return false
        }
    }

    @Deprecated("Might not be needed")
    override fun getWebServicePath(key: String): String {
        return remoteConfiguration.webViewPaths[key] ?: ""
    }

    /**
     * Cookies are read before everything is removed, and then only the cookies whose names appear
     * in persistentCookies are set back on webUrl. For example, with "a=1; keep=2" and a kept list
     * of ["keep"], only "keep=2" is restored.
     */
    override fun clearCookies() {
        val localKeptCookies = remoteConfiguration.persistentCookies
        val cookieManager = CookieManager.getInstance()
        val rawCookies = cookieManager.getCookie(this.webUrl)
        cookieManager.removeAllCookies(null)
        // Each piece is trimmed of characters up to and including space. The text before the first
        // "=" is taken as the cookie name.
        rawCookies?.split(";")?.dropLastWhile { it.isEmpty() }?.forEach { rawCookie ->
            val trimmedRawCookie = rawCookie.trim { it <= ' ' }
            val entry = trimmedRawCookie.split("=").dropLastWhile { it.isEmpty() }
            if (localKeptCookies.contains(entry[0])) {
                cookieManager.setCookie(this.webUrl, trimmedRawCookie)
            }
        }
    }

    private fun convertToRegEx(rule: String): String {
        val remove = "\\s".toRegex().replace(rule, "")
        return ".*$remove.*"
    }

    /**
     * Points developer builds at another instance by changing the local settings that apiUrl,
     * webUrl, cuiURL and akamaiSecureHeader read. A null CUI URL is stored as an empty string.
     */
    override fun setSprintAMI(ami: AMIInstance, secret: String) {
        localConfiguration.devURL = ami.apiUrl
        localConfiguration.secretKey = secret
        localConfiguration.devCUIURL = ami.cuiUrl ?: ""
        localConfiguration.devSecureHeader = ami.requiresSecureHeaders
    }

    override fun isFeatureEnabled(feature: String): Boolean {
        // Only a Boolean true enables a feature. A missing entry, or a value such as the string
        // "true", reads as disabled.
        return this.remoteConfiguration.features[feature] == true
    }

    /**
     * Preferences are cleared and the cache is deleted before reloading, so reloadConfig falls
     * back to the bundled default JSON.
     */
    override fun resetRemoteConfiguration() {
        localConfiguration.clearConfigPreferences()
        configFile.delete(RemoteConfiguration.configFileName)
        remoteConfiguration = reloadConfig()
    }

    override fun registerCUIOnBoardingShown() {
        localConfiguration.cuiOnBoardingShown = true
    }

    override fun checkCUIOnBoardingShown(): Boolean {
        return localConfiguration.cuiOnBoardingShown
    }

    override val devicePrint: String
        get() = localConfiguration.createDevicePrint(this.userAgent)

    /**
     * Returns every cookie stored for webUrl as one header string, or an empty string when there
     * are none.
     */
    override val cookieHeader: String get() {
        val cookieManager = CookieManager.getInstance()
        val presumedDYNIDUSER = cookieManager?.getCookie(this.webUrl)
        return presumedDYNIDUSER ?: ""
    }

    /**
     * Every Set-Cookie header is stored against webUrl. The result is true only if at least one
     * header contains "DYN_USER_ID" or "AWSELB".
     */
    override fun syncResponseCookieHeaders(response: Response): Boolean {
        val cookieManager = CookieManager.getInstance()
        val headers = response.headers(SET_COOKIE_HEADER)

        headers.forEach {
            cookieManager.setCookie(this.webUrl, it)
        }

        val sessionHeaders = headers.filter {
            it.contains("DYN_USER_ID") || it.contains("AWSELB") }

        return sessionHeaders.isNotEmpty()
    }

    override fun dumpTestConfiguration() {
        Log.d("AMI-CONFIG:", "Url: ${this.webUrl}, Secret: ${this.secretKey}, CUI: ${this.cuiURL}")
    }

    /**
     * A missing key, or an empty alert map, gives an empty map.
     */
    override fun getAlertMessages(key: String): Map<String, String> {
        if(remoteConfiguration.alertMessages.isNotEmpty())
            return remoteConfiguration.alertMessages[key] ?: emptyMap()
        return emptyMap()
    }

    /**
     * This constant is sent with each configuration fetch in updateConfiguration.
     */
    override val apiKey: String
        get() = "VERY"

    companion object {
        /**
         * The header name read from responses in syncResponseCookieHeaders.
         */
        private const val SET_COOKIE_HEADER = "Set-Cookie"
    }

    /**
     * Release builds always send sensor data. Non-release builds send it only when the selected
     * developer instance requires secure headers, and return an empty string otherwise.
     */
    override fun akamaiSecureHeader(): String {
        return if (BuildType.fromBuildConfig() != BuildType.RELEASE && !localConfiguration.devSecureHeader) {
            ""
        } else {
            CYFMonitor.getSensorData()
        }
    }
}
