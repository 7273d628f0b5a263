/*
 * Serves app settings and classifies web URLs for in-app web views, all drawn from one remote
 * configuration. Each access to config reads the saved file and, if that read returns null, parses
 * the bundled default JSON with Moshi. getRemoteConfiguration maps the result to an entity on
 * every call. URL builders set a path, looked up by label in webViewPaths, on the local web URI
 * builder. Most classifiers parse the URL, compare its host with the configured web URL, and
 * search the path with configured patterns wrapped as ".*pattern.*" regexes. Malformed URLs
 * usually give false and are logged.
 */
package com.garbelio.domain.model.configuration

import android.net.Uri
import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.data.externalconfig.RegistrationContent
import com.garbelio.data.externalconfig.RemoteConfiguration
import com.melrevia.shop.model.TradingBanner
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.domain.extensions.appendLeadingSlash
import com.garbelio.domain.repository.localfile.DataFile
import com.garbelio.platform.extension.matchesSignInCondition
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.config.mappers.mapToEntity
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

/**
 * Injected with the local settings, the file store for the saved configuration DTO and a Moshi
 * instance used only for the default-configuration fallback.
 */
@Keep
class ConfigurationStatusModel @Inject constructor(private val localConfiguration: ILocalConfiguration, private val configFile: DataFile<RemoteConfigurationDTO>, private val jsonParser: Moshi) : IConfigurationStatusModel {

    /**
     * These three are read once, during construction, so a configuration must already be readable
     * then, and later writes to config do not change them.
     */
    override val minimumOSVersion: String = getRemoteConfiguration().versions.minimumOSVersion
    override val minimumVersion: VersionNumber = getRemoteConfiguration().versions.minimum
    override val currentVersion: VersionNumber = getRemoteConfiguration().versions.current

    companion object {
        /**
         * The file name embeds the versioned key, so changing PREF_KEY_SAVED_CONFIG makes files
         * saved under the old name unreachable, and reads fall back to the default JSON.
         */
        val CONFIG_FILE_NAME get() = "$PREF_KEY_SAVED_CONFIG-release.cfg"
        private const val PREF_KEY_SAVED_CONFIG = "PREF_KEY_SAVED_CONFIG_V4.0.0"
        const val BASKET_DYNAMIC_EXTENSION = "basket/basket.jsp"
        const val BASKET_PATH = "/basket.page"
        private const val ACCOUNT_FOUND_PATH = "/account/accountFound.page"
        private const val FORGOT_ACC_NUMBER_LABEL = "forgotAccountNumber"
        private const val SAVED_LABEL = "savedForLater"
        private const val TOP_PICKS_LABEL = "app_override"
        private const val BASKET_LABEL = "basket"
        private const val ACCOUNT_LABEL = "accountSummary"
        private const val REGISTRATION_LABEL = "registration"
        private const val FORGOT_PASSWORD_LABEL = "forgotPassword"
        private const val SORRY_PAGE_LABEL = "sorryPage"
        private const val DEEPLINK_PREFIX = "sdgapp"
        private const val MY_ACCOUNT = "://myaccount"
        private const val URL_TAG = "URL CHECK"
        /**
         * The match is case-insensitive only from (?i) onward, and the dot in login.page matches
         * any character; "/shop/account/Login.page" matches, "/login.page" does not.
         */
        private const val LOGIN_REDIRECT_REGEX_STRING = "^.*?/account/.*?(?i)login.page$"
    }

    /**
     * Reads the persisted flag that registerCUIOnBoardingShown sets to true; nothing here resets
     * it.
     */
    override fun checkCUIOnBoardingShown(): Boolean = localConfiguration.cuiOnBoardingShown

    override fun deleteConfig() {
        // After deletion, the next read of config finds no file and falls back to the default
        // JSON.
        configFile.delete(CONFIG_FILE_NAME)
    }

    override fun dumpTestConfiguration() {
        val secret = localConfiguration.secretKey
        val cuiUri = localConfiguration.cuiUrl
        // Only whether the secret is empty is logged, never its value.
        logDebug("AMI-CONFIG:", "Url: ${localConfiguration.webUrl}, Secret: ${if (secret.isNullOrEmpty()) "<empty>" else "<redacted>"}, CUI: $cuiUri")
    }

    override val advertisingSlots: List<TradingBanner> get() = getRemoteConfiguration().content.advertisingSlots

    override val basketUrl: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        // getValue throws NoSuchElementException if the label is missing from webViewPaths; the
        // other URL builders behave the same way, and path replaces whatever path the builder
        // held.
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(BASKET_LABEL))
        return uriBuilder.build().toString()
    }

    override var config: RemoteConfigurationDTO
        get() {
        // Nothing is cached: every getter in this class goes through this file read.
        var remoteConfig = configFile.read(CONFIG_FILE_NAME)
        if (remoteConfig == null) {
            jsonParser.adapter(RemoteConfigurationDTO::class.java)
                .fromJson(localConfiguration.defaultConfiguration)
                ?.let {
                    remoteConfig = it
                }
        }
        // Throws NullPointerException when there is no saved file and the default JSON parses to
        // null; malformed default JSON makes Moshi throw instead.
        return remoteConfig!!
    }
        set(value) {
            // Later reads of config return this value, but the three version properties keep their
            // construction-time values.
            configFile.write(CONFIG_FILE_NAME, value)
        }

    override val creditProviderMessage: String get() = getRemoteConfiguration().content.creditProviderMessage

    override fun getFooter(): List<FooterContent> = getRemoteConfiguration().content.footer

    override val forgottenAccountNumberURL: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(FORGOT_ACC_NUMBER_LABEL))
        return uriBuilder.build().toString()
    }

    override val helpContentURL: String get() = getRemoteConfiguration().content.helpUrl

    override val invalidatedBiometricsMessage: String get() = getRemoteConfiguration().content.appOverride.invalidatedBiometrics

    override val myAccountUrl: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(ACCOUNT_LABEL))
        return uriBuilder.build().toString()
    }

    override val passwordURL: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(FORGOT_PASSWORD_LABEL))
        return uriBuilder.build().toString()
    }

    override val phoneNumber: String get() = getRemoteConfiguration().content.contactNumber

    override val refreshTimeout: Long get() = getRemoteConfiguration().refreshSettings.webViewRefreshInterval

    override val registerContent: RegistrationContent get() = getRemoteConfiguration().content.registerContent

    override val registerURL: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(REGISTRATION_LABEL))
        return uriBuilder.build().toString()
    }

    override val savedListUrl: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(SAVED_LABEL))
        return uriBuilder.build().toString()
    }

    override val sorryPageURL: String
        get() {
        val uriBuilder = localConfiguration.webURIBuilder
        uriBuilder.path(getRemoteConfiguration().webViewPaths.getValue(SORRY_PAGE_LABEL))
        return uriBuilder.build().toString()
    }

    override val suggestionsTitle: String get() = getRemoteConfiguration().content.appOverride.suggestionsTitle

    override val updateFrequency: Long get() = getRemoteConfiguration().refreshSettings.configCacheRefreshInterval

    override val updateMessage: UpdateMessage? get() = getRemoteConfiguration().updateMessage

    @Deprecated("Avoid using paths directly use functions in the model instead")
    override fun getWebServicePath(key: String): String = getRemoteConfiguration().webViewPaths[key] ?: ""

    /**
     * URL(path) succeeds only for absolute URLs, which are returned unchanged. Relative paths
     * throw and are joined to the web URL; removeSuffix drops its trailing slash before the path's
     * leading slash is added.
     */
    override fun getWebUrlForPath(path: String): String = try {
        URL(path)
        path
    } catch (ignored: Exception) {
        "${localConfiguration.webUrl.removeSuffix("/")}${path.appendLeadingSlash()}"
    }

    /**
     * With no "accountHub" entry the prefix is "", which every string starts with, so the result
     * is true for any url.
     */
    override fun isAccountDetailsUrl(url: String): Boolean = url.startsWith(getRemoteConfiguration().webViewPaths["accountHub"] ?: "")

    override fun isAccountFound(url: String): Boolean = url.startsWith(ACCOUNT_FOUND_PATH)

    /**
     * contains is used rather than startsWith, so the scheme or the deep-link prefix may appear
     * anywhere in the string.
     */
    override fun isAppUrl(url: String?): Boolean = url?.contains(localConfiguration.urlScheme) == true || url?.contains(DEEPLINK_PREFIX) == true

    /**
     * Only the path is matched; unlike isEndPointPath, the host is not checked, and the query is
     * ignored.
     */
    override fun isBackAction(url: String) = try {
        val path = URL(url).path
        getRemoteConfiguration().actionPaths.backAction.asSequence()
            .map { it.convertToRegEx() }
            .any { it.toRegex().containsMatchIn(path) }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    /**
     * If basketUrl has path "/basket.page", a same-host URL with path "/basket" gives true, while
     * "/" gives false.
     */
    override fun isBasketUrlPath(url: String): Boolean = try {
        val uriAddress = URL(url)
        // The path must contain more than slashes, otherwise "/" would be a prefix of every basket
        // URL. The check is reversed: the configured basket URL's path must start with the given path.
        isWebURLHost(uriAddress) && uriAddress.path.replace("/", "").isNotEmpty() && URL(basketUrl).path.startsWith(uriAddress.path)
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun isCancelAction(url: String) = try {
        val path = URL(url).path
        getRemoteConfiguration().actionPaths.cancelAction
            .asSequence()
            .map { it.convertToRegEx() }
            .any { it.toRegex().containsMatchIn(path) }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    /**
     * A missing "creditApplication" entry becomes the pattern ".*.*", which matches any input.
     */
    override fun isCreditApplicationPath(input: String): Boolean = getRemoteConfiguration().webViewPaths["creditApplication"].orEmpty().convertToRegEx().toRegex().containsMatchIn(input.appendLeadingSlash())

    override fun isDoneAction(url: String) = try {
        val path = URL(url).path
        getRemoteConfiguration().actionPaths.doneAction
            .asSequence()
            .map { it.convertToRegEx() }
            .any { it.toRegex().containsMatchIn(path) }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    /**
     * This is isDoneAction with an added requirement that the host matches the configured web URL.
     */
    override fun isEndPointPath(url: String) = try {
        val uriAddress = URL(url)
        isWebURLHost(uriAddress) && getRemoteConfiguration().actionPaths.doneAction.asSequence()
            .map { it.convertToRegEx() }
            .any { it.toRegex().containsMatchIn(uriAddress.path) }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun isForgottenAccountNumberPage(url: String): Boolean {
        val forgottenAccountPath = getRemoteConfiguration().webViewPaths[FORGOT_ACC_NUMBER_LABEL] ?: ""
        val forgottenAccountSentPath = getRemoteConfiguration().webViewPaths["forgotAccountNumberSent"] ?: ""
        // If either key is missing its prefix is "", so any url gives true.
        return (url.startsWith(forgottenAccountPath) || url.startsWith(forgottenAccountSentPath))
    }

    override fun isHelpPath(url: String) = try {
        val uriAddress = URL(url)
        isWebURLHost(uriAddress) && getRemoteConfiguration().content.helpUrl.convertToRegEx().toRegex().containsMatchIn(uriAddress.path)
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun isHomePath(url: String) = try {
        var result = false
        val uriAddress = URL(url.removeSuffix("/"))
        if (isWebURLHost(uriAddress)) {
            result = getRemoteConfiguration().webViewPaths["home"].equals(uriAddress.path, false) || uriAddress.path.replace("/", "").isEmpty()
        }
        result
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun isLoginCheckoutPath(url: String): Boolean = url.startsWith(getRemoteConfiguration().webViewPaths["checkoutLogin"] ?: "")

    override fun isLoginPath(url: String): Boolean = getRemoteConfiguration().loginPaths.asSequence().map { it.convertToRegEx() }.any { it.toRegex().containsMatchIn(url) }

    override fun isModalPath(url: String) = try {
        val uriAddress = URL(url)
        // The query is appended to the path; with no query, URL.query is null and the searched
        // text ends in "?null", for example "/checkout?null".
        isWebURLHost(uriAddress) && "${uriAddress.path}?${uriAddress.query}".let { path ->
            getRemoteConfiguration().modalPaths.asSequence().map {
                it.convertToRegEx()
            }.any { it.toRegex().containsMatchIn(path) }
        }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    /**
     * A multi action is currently determined only by the back-action patterns.
     */
    override fun isMultiAction(url: String): Boolean = isBackAction(url)

    override fun isMyAccountUrl(url: String): Boolean = url.startsWith(getRemoteConfiguration().webViewPaths[ACCOUNT_LABEL] ?: "") || url.startsWith(MY_ACCOUNT)

    override fun isPasswordLinkSent(url: String): Boolean = url.startsWith(getRemoteConfiguration().webViewPaths["forgotPasswordLinkSent"] ?: "")

    override fun isPasswordURL(url: String): Boolean = "/account/.*Password".convertToRegEx().toRegex().containsMatchIn(url)

    override fun isRegistrationPath(url: String): Boolean = url.startsWith(getRemoteConfiguration().webViewPaths[REGISTRATION_LABEL] ?: "")

    override fun isSecureWebFormPath(url: String): Boolean = url.startsWith(getRemoteConfiguration().webViewPaths["secureWebform"] ?: "")

    /**
     * The containsKey guard keeps a missing entry from becoming ".*.*" and matching everything,
     * which is not the case in isCreditApplicationPath.
     */
    override fun isSoftSearchPath(url: String) =
        getRemoteConfiguration().webViewPaths.containsKey("softSearch") && getRemoteConfiguration().webViewPaths["softSearch"].orEmpty().convertToRegEx().toRegex().containsMatchIn(url.appendLeadingSlash())

    override fun isSorryPagePath(url: String) = try {
        // A missing sorry-page label throws NoSuchElementException, which the
        // MalformedURLException handler does not catch; malformed URLs return false here without
        // logging.
        val sorryPagePath = getRemoteConfiguration().webViewPaths.getValue(SORRY_PAGE_LABEL)
        val uriAddress = URL(url)
        isWebURLHost(uriAddress) && sorryPagePath.convertToRegEx().toRegex().containsMatchIn(uriAddress.path)
    } catch (ignored: MalformedURLException) {
        false
    }

    override fun isSuccessfulRegistrationPath(url: String) = try {
        val uriAddress = URL(url)
        isWebURLHost(uriAddress) && getRemoteConfiguration().successfulRegistrationPaths.asSequence().map { it.convertToRegEx() }.any { it.toRegex().containsMatchIn(uriAddress.path) }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun isTransactionUrl(url: String): Boolean {
        // Off-host URLs return false from the whole method. Strings that fail to parse, such as
        // "/checkout/pay", are matched as given.
        val urlPath = try {
            val uriAddress = URL(url)
            if (isWebURLHost(uriAddress)) {
                uriAddress.path
            } else {
                return false
            }
        } catch (ignored: MalformedURLException) {
            url
        }
        return getRemoteConfiguration().transactionPaths.asSequence().map {
            it.convertToRegEx()
        }.any {
            it.toRegex().containsMatchIn(urlPath)
        }
    }

    /**
     * null gives false. Login patterns are tried both on the raw url and with a leading slash, so
     * "account/login" and "/account/login" are both checked.
     */
    override fun isWebLink(url: String?): Boolean = url != null && (isRegistrationPath(url) || isCreditApplicationPath(url) || url.matchesSignInCondition() || isLoginPath(url) || isLoginPath(url.appendLeadingSlash()) || isSoftSearchPath(url))

    override fun isWebUrlBlockListed(url: String) = try {
        val uriAddress = URL(url)
        val uriString = "${uriAddress.host}${uriAddress.path}"
        getRemoteConfiguration().blockListedUrls.asSequence().map { it.convertToRegEx() }.any { it.toRegex().containsMatchIn(uriString) }
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun isWebUrlLoginRedirectPath(url: String) = try {
        val uriAddress = URL(url)
        isWebURLHost(uriAddress) && LOGIN_REDIRECT_REGEX_STRING.toRegex().containsMatchIn(uriAddress.path)
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }

    override fun registerCUIOnBoardingShown() {
        localConfiguration.cuiOnBoardingShown = true
    }


    /**
     * A null url makes URL throw, and a missing query makes startsWith throw on null; catching
     * Exception turns both into false.
     */
    override fun shouldOverrideBasketUrl(url: String?): Boolean = try {
        val uri = URL(url)
        (uri.path == BASKET_PATH && uri.query.startsWith(BASKET_DYNAMIC_EXTENSION))
    } catch (ignored: Exception) {
        false
    }

    private fun String.convertToRegEx() = ".*${Regex("\\s").replace(this, "")}.*"

    /**
     * The saved file is read and remapped on each call, so callers that use several values repeat
     * the work.
     */
    private fun getRemoteConfiguration(): RemoteConfiguration = config.mapToEntity()

    /**
     * Whether the given url has the same host as the configured web url.
     */
    private fun isWebURLHost(url: URL): Boolean = try {
        // Hosts are compared as exact, case-sensitive strings, and ports and schemes are ignored;
        // an unparseable configured web URL makes every host check false.
        val compareUrl = URL(localConfiguration.webUrl)
        url.host == compareUrl.host
    } catch (exception: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", exception)
        false
    }
}
