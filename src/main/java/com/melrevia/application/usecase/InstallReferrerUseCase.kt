/*
 * Fetches the install referrer once and reports it as an app-install campaign event. execute
 * starts a connection to the Install Referrer service. On an OK response, the listener stores the
 * referrer in preferences, sends the event and closes the connection. Other responses only log,
 * leaving the stored value empty so a later execute tries again.
 */
package com.melrevia.application.usecase

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.melrevia.OpenClassOnDebug
import com.melrevia.events.CampaignEvents
import com.melrevia.events.sendCampaignEvent
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.SharedPreferencesDelegate
import com.garbelio.events.IEventSender
import javax.inject.Inject

@OpenClassOnDebug
class InstallReferrerUseCase @Inject constructor(
    @AppContext private val context: Context,
    private val eventSender: IEventSender,
    @AppPreferences private val appPreferences: SharedPreferences,
) {

    companion object {
        private const val INSTALL_REFERRER = "installReferrer"
    }

    /**
     * Persisted under installReferrer; while it is empty, execute reconnects on every call.
     */
    private var installReferrer: String by SharedPreferencesDelegate(appPreferences, INSTALL_REFERRER, "")
    /**
     * Assigned before startConnection so the listener can read from and close the same client.
     */
    private lateinit var referrerClient: InstallReferrerClient

    fun execute() {
        if (installReferrer.isEmpty()) {
            try {
                referrerClient = InstallReferrerClient.newBuilder(context).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                Log.d("InstallReferrerClient", "Connected")

                                val referrerDetails = referrerClient.installReferrer
                                // Storing the value here is what makes later execute calls skip
                                // the connection.
                                installReferrer = referrerDetails.installReferrer

                                eventSender.sendCampaignEvent(CampaignEvents.appInstall(installReferrer))
                                referrerClient.endConnection()
                            }
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                                Log.d("InstallReferrerClient", "Not Supported")
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                                Log.d("InstallReferrerClient", "Unavailable")
                        }
                    }

                    // Only logs; no reconnect is attempted here.
                    override fun onInstallReferrerServiceDisconnected() {
                        Log.d("InstallReferrerClient", "Disconnected")
                    }
                })
            } catch (e: Throwable) {
                // Failures while building or starting the client are logged and reported rather
                // than thrown to the caller.
                Log.e("InstallReferrerClient", "Thrown exception ${e.message}")
                CrashReporting.logException(e)
            }
        }
    }
}
