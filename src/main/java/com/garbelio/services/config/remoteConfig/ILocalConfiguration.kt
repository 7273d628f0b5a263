/*
 * Describes device-local settings: API and web endpoints, user agents, default and developer
 * server overrides, ready-made network and generic errors, and stored flags and timestamps such as
 * the time of the last configuration update.
 */
package com.garbelio.services.config.remoteConfig

import android.net.Uri
import com.garbelio.data.internalconfig.IRemoteError

interface ILocalConfiguration {
    val packageName: String

    // API consts
    var secretKey: String
    val apiUrl: String
    val appStoreURL: String

    fun systemProperty(prop: String): String

    // WEB consts
    val userAgentApi: String
    val webURIBuilder: Uri.Builder
    val userAgentWeb: String
    val urlScheme: String
    val apiKey: String
    val webUrl: String
    val configServer: String


    // CONFIG Consts
    val defaultConfiguration: String
    val defaultServer: String
    val defaultCUIServer: String
    val cuiUrl: String
    var devURL: String
    var devCUIURL: String
    var devSecureHeader: Boolean

    val networkError: IRemoteError
    val genericError: IRemoteError

    var cuiOnBoardingShown: Boolean

    fun clearConfigPreferences()

    /**
     * Epoch milliseconds of the last successful remote update, which
     * UpdateRemoteConfigurationUseCase writes only after a refresh succeeds.
     */
    var timeLastConfigUpdate: Long

    var saveForLaterShown: Boolean

    fun setSpecificPreference(key: String, value: Boolean)

    var isFirstLaunchPerSession: Boolean
    fun logPreferences()

}
