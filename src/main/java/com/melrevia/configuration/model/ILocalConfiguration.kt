/*
 * Declares device-side configuration: persisted flags, developer server overrides, default servers
 * and configuration text, plus helpers that derive a device print from a user agent, clear or log
 * preferences and read system properties.
 */
package com.melrevia.configuration.model

import com.melrevia.webservice.BaseResponse

interface ILocalConfiguration {

    var secretKey: String
    var devURL: String
    var devCUIURL: String
    var devSecureHeader: Boolean
    var saveForLaterShown: Boolean
    var timeLastConfigUpdate: Long
    var cuiOnBoardingShown: Boolean

    val networkError: BaseResponse
    val genericError: BaseResponse
    val packageName: String
    val configServer: String
    val appName: String
    val defaultServer: String
    val defaultCUIServer: String
    val urlScheme: String
    val defaultConfiguration: String

    fun createDevicePrint(userAgent: String): String
    fun clearConfigPreferences()
    fun logPreferences()
    fun systemProperty(prop: String): String
    /**
     * Only Boolean preferences can be written through this key-based setter.
     */
    fun setSpecificPreference(key: String, value: Boolean)
}
