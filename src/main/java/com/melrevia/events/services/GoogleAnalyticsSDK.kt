/*
 * Sends screen views, events and install referrers to a Google Analytics tracker built from an XML
 * configuration when the singleton is created. Construction starts a background lookup of the
 * advertising id; until it completes, advertiserId stays empty and hits sent meanwhile omit the
 * custom dimension carrying it. Screen and event hits both attach that id when present, and
 * install referrers are handed to the library's campaign receiver through a locally built intent.
 */
package com.melrevia.events.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.melrevia.R
import com.melrevia.extensions.checkReferrer
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.utils.CrashReporting
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleAnalyticsSDK @Inject constructor (
    @AppContext private val context: Context
) : IGoogleAnalyticsLogger {

    /**
     * Stays false if the lookup throws one of the caught exceptions.
     */
    var advertisingTrackingEnabled : Boolean = false
        private set;

    var advertiserId : String = ""
        private set;

    @Deprecated("Only for use in TrackingController, whilst migrating")
    val tracker: Tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)

    /**
     * Read once from the tracker's "&cid" field at construction.
     */
    val sessionId: String = tracker.get("&cid");

    init {
        getAdvertisingInfo(context)
    }

    // Advertising id lookup must not run on the main thread
    private fun getAdvertisingInfo(context: Context) {
        // Runs on AsyncTask's shared executor; caught failures are reported and leave both fields
        // at their defaults.
        AsyncTask.execute {
            try {
                Thread.currentThread().name = "getAdvertisingInfo"
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

                advertiserId = adInfo?.id ?: ""
                // A null info object counts as tracking enabled, e.g. limit-ad-tracking true gives
                // false, null gives true.
                advertisingTrackingEnabled = adInfo == null || !adInfo.isLimitAdTrackingEnabled

            } catch (e: IOException) {
                CrashReporting.logException(e)
            } catch (e: GooglePlayServicesRepairableException) {
                CrashReporting.logException(e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                CrashReporting.logException(e)
            }
        }
    }

    override fun logNavigation(screen: String, activity: Activity) {
        // An empty screen name sends no hit at all.
        if (screen.isNotEmpty()) {
            // Only the first character is uppercased, e.g. "basket" becomes "Basket".
            tracker.setScreenName(screen.capitalize())

            val builder = HitBuilders.ScreenViewBuilder()

            if (advertiserId.isNotEmpty())
                builder.setCustomDimension(71, advertiserId)

            // A non-empty referrer string from the activity is applied as the campaign URL.
            val utm = activity.checkReferrer()
            if (utm.isNotEmpty())
                builder.setCampaignParamsFromUrl(utm)

            tracker.send(builder.build())
        }
    }

    override fun logEvent(category: String, action: String, label: String) {
        val builder = HitBuilders.EventBuilder(category, action)
        builder.setLabel(label)

        if (advertiserId.isNotEmpty())
            builder.setCustomDimension(71, advertiserId)

        tracker.send(builder.build())
    }

    override fun logInstall(referrer: String) {
        // The receiver is invoked directly with an intent mirroring the Play Store
        // install-referrer broadcast and its "referrer" extra.
        val receiver = CampaignTrackingReceiver()
        val intent = Intent("com.android.vending.INSTALL_REFERRER")
        intent.putExtra("referrer", referrer)

        receiver.onReceive(context, intent)
    }
}
