/*
 * Describes the remote configuration as the app reads it: version thresholds, web and account
 * URLs, messages, banners, footer and timing values, all backed by the settable config DTO. The
 * many is*Path and is*Url predicates classify a URL string against that configuration.
 * getWebUrlForPath and getWebServicePath turn a path or a key into an address. The onboarding pair
 * lets a caller record that the onboarding was shown and check it later.
 */
package com.garbelio.services.config.remoteConfig

import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.data.externalconfig.RegistrationContent
import com.melrevia.shop.model.TradingBanner
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.services.config.model.RemoteConfigurationDTO

interface IConfigurationStatusModel {

    /**
     * Settable, unlike the read-only values below, so the backing DTO can be replaced at run time.
     */
    var config: RemoteConfigurationDTO

    val currentVersion: VersionNumber
    val minimumVersion: VersionNumber
    val minimumOSVersion: String
    /**
     * Nullable, so callers must handle the case where no update message is configured.
     */
    val updateMessage: UpdateMessage?

    val basketUrl: String

    val myAccountUrl: String

    val savedListUrl: String

    val passwordURL: String

    val registerURL: String

    val sorryPageURL: String

    val forgottenAccountNumberURL: String

    val phoneNumber: String

    val invalidatedBiometricsMessage: String

    /**
     * UpdateRemoteConfigurationUseCase treats this as seconds and multiplies it by 1000 before
     * comparing it with epoch milliseconds.
     */
    val updateFrequency: Long

    fun getWebUrlForPath(path: String): String

    fun deleteConfig()

    val advertisingSlots: List<TradingBanner>

    val creditProviderMessage: String

    val suggestionsTitle: String

    val registerContent: RegistrationContent

    val refreshTimeout: Long

    fun dumpTestConfiguration()
    fun isMyAccountUrl(url: String): Boolean
    fun isAccountDetailsUrl(url: String): Boolean
    fun isAccountFound(url: String): Boolean
    fun isPasswordLinkSent(url: String): Boolean
    fun isDoneAction(url: String): Boolean
    fun isBackAction(url: String): Boolean
    fun isCancelAction(url: String): Boolean
    fun isMultiAction(url: String): Boolean
    fun isTransactionUrl(url: String): Boolean
    fun isCreditApplicationPath(input: String): Boolean
    fun isModalPath(url: String): Boolean
    fun isLoginCheckoutPath(url: String): Boolean
    /**
     * This predicate, shouldOverrideBasketUrl and isAppUrl accept a nullable URL, so a caller may
     * pass a missing link straight in.
     */
    fun isWebLink(url: String?): Boolean
    fun isBasketUrlPath(url: String): Boolean
    fun isSoftSearchPath(url: String): Boolean
    fun isLoginPath(url: String): Boolean
    fun isRegistrationPath(url: String): Boolean
    fun isHomePath(url: String): Boolean
    fun isHelpPath(url: String): Boolean
    fun isSecureWebFormPath(url: String): Boolean
    fun isSorryPagePath(url: String): Boolean
    fun isSuccessfulRegistrationPath(url: String): Boolean
    fun isPasswordURL(url: String): Boolean
    fun isWebUrlLoginRedirectPath(url: String): Boolean
    fun isWebUrlBlockListed(url: String): Boolean
    fun isForgottenAccountNumberPage(url: String): Boolean
    fun isEndPointPath(url: String): Boolean
    fun shouldOverrideBasketUrl(url: String?): Boolean
    fun isAppUrl(url: String?): Boolean

    fun checkCUIOnBoardingShown(): Boolean

    fun registerCUIOnBoardingShown()

    val helpContentURL: String

    fun getWebServicePath(key: String): String

    fun getFooter(): List<FooterContent>
}
