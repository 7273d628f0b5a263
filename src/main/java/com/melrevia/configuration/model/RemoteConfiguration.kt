/*
 * Holds one set of app settings (URL and path lists, onboarding items, version strings, feature
 * flags, alert texts and timing intervals) as a mutable value object. Its companion supplies a
 * file name built from a fixed key.
 */
package com.melrevia.configuration.model

import com.melrevia.model.FooterData
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.shop.model.TradingBanner
import java.io.Serializable

/**
 * Every property has a default, so the no-argument form gives empty lists, maps and strings, null
 * onboarding entries, 0 for the login interval and 1 for the fetch interval. Java serialization of
 * an instance fails if a non-null referenced item type is not itself serializable.
 */
data class RemoteConfiguration(

    var allowedModalPaths: List<String> = emptyList(),

    var endPointPaths: List<String> = emptyList(),

    var allowedLoginPaths: List<String> = emptyList(),

    var blackListedUrls: List<String> = emptyList(),

    var helpUrl: String = "",

    var helpReturnsPath: String = "",

    var minutesIntervalToShowLoginForeground: Long = 0,

    var welcomeOnBoarding: OnBoardingItem? = null,

    var permissionsOnBoarding: List<OnBoardingItem>? = null,

    var installOnBoarding: List<OnBoardingItem>? = null,

    var updateOnBoarding: List<OnBoardingItem>? = null,

    var persistentCookies: List<String> = emptyList(),

    var returnsLinkParams: Map<String, String> = emptyMap(),

    var footer: List<FooterData> = emptyList(),

    var advertisingSlots: List<TradingBanner> = emptyList(),

    var webViewPaths: Map<String, String> = emptyMap(),

    var userAgent: String = "",

    var webViewPathsRequiringRedirect: List<String> = emptyList(),

    var successfulRegistrationPaths: List<String> = emptyList(),

    var doneAction: List<String> = emptyList(),

    var applicationCancelAction: List<String> = emptyList(),

    var currentVersion: String = "",

    var minimumVersion: String = "",

    var minimumOSVersion: String = "",

    var contactNumber: String = "",

    var features: Map<String, Boolean> = emptyMap(),

    var hoursIntervalToFetchAppConfig: Float = 1f,

    var alertMessages: Map<String, Map<String, String>> = emptyMap()
) : Serializable {

    companion object {

        /**
         * Private, so callers reach it only through configFileName.
         */
        private const val PREF_KEY_SAVED_CONFIG = "PREF_KEY_SAVED_CONFIG"

        /**
         * The getter rebuilds the string on every read, giving PREF_KEY_SAVED_CONFIG-release.cfg.
         */
        val configFileName: String
            get() = "${PREF_KEY_SAVED_CONFIG}-release.cfg"
    }
}
