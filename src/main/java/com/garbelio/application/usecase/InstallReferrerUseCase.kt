/*
 * Asks the Play install referrer service for the install referrer and reports it as an INSTALL
 * referrer analytics event. invoke returns at once, and the result comes later through the
 * listener callback. The callback saves the referrer in app preferences, sends the event and
 * closes the connection. Once a non-empty referrer is saved, later calls do nothing. A connection
 * that fails or is unsupported saves nothing, so the next call tries again.
 */
package com.garbelio.application.usecase

import android.content.Context
import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag

/**
 * Retrieves the install referrer from Android.
 **/
class InstallReferrerUseCase(private val context : Context, private val analyticsService: AnalyticsService, private val appPreferences: SharedPreferences)  : IInstallReferrerUseCase {

    companion object

    /**
     * The value is kept in appPreferences under "installReferrer" with a default of "", so it
     * reads as empty until a referrer has been saved.
     */
    private val installReferrerDelegate = SharedPreferencesDelegate(appPreferences, "installReferrer", "")
    private var installReferrer: String by installReferrerDelegate

    /**
     * This is assigned in invoke before startConnection, because the callback reads it. Each new
     * attempt replaces it.
     */
    private lateinit var referrerClient: InstallReferrerClient

    override fun invoke() {
        // This guard makes the lookup happen at most until a non-empty referrer has been saved.
        if (installReferrer.isEmpty())
            try {
                referrerClient = InstallReferrerClient.newBuilder(context).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                logDebug(this.logTag(), "Connected")
                                try {
                                    // Reading the details can throw. The catch below swallows
                                    // that, and nothing is saved, so a later invoke retries.
                                    val installDetails = referrerClient.installReferrer
                                    // The referrer is saved before the event is sent, so a later
                                    // invoke will not fetch it again even if sending fails.
                                    installReferrer = installDetails.installReferrer
                                    analyticsService.sendAnalyticsEvent(ReferrerAnalyticsEvent(installReferrer, ReferrerType.INSTALL))
                                    referrerClient.endConnection()
                                } catch (exception: Exception) {
                                    // Ignored
                                }
                            }
                            // Response codes not listed here fall through without any action.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                                logDebug(this.logTag(), "Not Supported")
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                                logDebug(this.logTag(), "Unavailable")
                        }
                    }

                    // A disconnect is only logged and not reconnected. If nothing was saved, the
                    // next invoke starts over.
                    override fun onInstallReferrerServiceDisconnected() {
                        logDebug(this.logTag(), "Disconnected")
                    }
                })

            }catch (throwable: Throwable){
                // This catch only covers building the client and starting the connection. The
                // callbacks run later, outside this try.
                logError(this.logTag(), throwable)
            }
    }
}
