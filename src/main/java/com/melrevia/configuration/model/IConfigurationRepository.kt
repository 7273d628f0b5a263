/*
 * Declares the configuration contract: remote settings, yes-or-no classifiers for URL strings,
 * fixed addresses, onboarding content and some stored flags that also appear in
 * ILocalConfiguration. updateConfiguration refreshes the settings and reports success as a
 * Boolean.
 */
package com.melrevia.configuration.model

import com.melrevia.devconfig.model.AMIInstance
import com.melrevia.model.FooterData
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.shop.model.TradingBanner
import com.melrevia.utils.VersionNumber
import com.melrevia.webservice.BaseResponse

interface IConfigurationRepository {

    var remoteConfiguration: RemoteConfiguration
    val advertisingSlots: List<TradingBanner>
    val devicePrint: String

    /**
     * It is suspending, so it must be called from a coroutine, and the Boolean is its only success
     * signal.
     */
    suspend fun updateConfiguration(): Boolean
    /**
     * This is the read side of a flag whose write side is registerCUIOnBoardingShown.
     */
    fun checkCUIOnBoardingShown(): Boolean
    fun registerCUIOnBoardingShown()
    val returnsLinkParams: Map<String, String>

    fun setSprintAMI(ami: AMIInstance, secret: String)
    fun resetRemoteConfiguration()
    fun dumpTestConfiguration()
    fun clearCookies()

    /**
     * Each predicate below takes a URL string; only isAppUrl accepts null, so the others need a
     * non-null argument.
     */
    fun isWebUrlAllowedLoginPath(urlString: String): Boolean
    fun isWebUrlLoginRedirectPath(urlString: String): Boolean
    fun isWebUrlAllowedModalPath(url: String): Boolean
    fun isWebUrlHelpReturnsPath(urlString: String): Boolean
    fun isWebUrlBlacklisted(url: String): Boolean
    fun isWebUrlHomePath(urlString: String): Boolean
    fun isAppUrl(url: String?): Boolean
    fun isBasketUrlPath(urlString: String): Boolean
    fun isEndPointPath(urlString: String): Boolean
    fun isSuccessfulRegistrationPath(urlString: String): Boolean
    fun isRegistrationPath(url: String): Boolean
    fun isSecureWebformPath(url: String): Boolean
    fun isCreditApplicationPath(input: String): Boolean
    fun isApplicationCancelPath(url: String): Boolean
    fun isDoneAction(url: String): Boolean
    fun isPasswordLinkSent(url: String): Boolean
    fun isForgottenAccountNumberPage(url: String): Boolean
    fun isPasswordURL(url: String): Boolean
    fun isFeatureEnabled(feature: String): Boolean
    fun isMyAccountUrl(url: String): Boolean
    fun akamaiSecureHeader(): String

    val phoneNumber: String
    val useDynamicLinks: Boolean
    val forgottenAccountNumberURL: String
    val passwordURL: String
    val registerURL: String
    val myAccountUrl: String
    val savedListUrl: String
    val basketUrl: String
    val appStoreURL: String

    /**
     * Also declared mutable in ILocalConfiguration, like saveForLaterShown, so one implementation
     * can back both.
     */
    var secretKey: String
    var saveForLaterShown: Boolean
    /**
     * A duration in minutes, so convert its units before comparing it with other time values.
     */
    val showLoginTimeMinutes: Long
    /**
     * The only nullable onboarding member is a single optional item, while the others are lists.
     */
    val welcomeOnBoarding: OnBoardingItem?
    val installOnBoarding: List<OnBoardingItem>
    val permissionsOnBoarding: List<OnBoardingItem>
    val appUpdateOnBoarding: List<OnBoardingItem>

    fun getAlertMessages(key: String): Map<String, String>
    fun getWebServicePath(key: String): String

    fun getWebUrlForPath(path: String): String
    val userAgent: String
    val apiKey: String
    val apiUrl: String
    val webUrl: String
    val urlScheme: String
    val footer: List<FooterData>
    val versionNumber: VersionNumber

    /**
     * These fallback responses are also declared in ILocalConfiguration.
     */
    val genericError: BaseResponse
    val networkError: BaseResponse
}
