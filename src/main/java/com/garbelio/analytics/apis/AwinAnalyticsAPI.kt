/*
 * Stores the awc click id from referrer links in app preferences, so it outlives the process and
 * later checkouts reuse it. logReferrer writes it and posts an install for install referrers only;
 * checkoutComplete posts each order only while an id is stored. Both posts are enqueued and share
 * one callback that only logs the outcome.
 */
package com.garbelio.analytics.apis

import android.content.SharedPreferences
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.utils.preTaxString
import com.garbelio.analytics.utils.productParts
import com.garbelio.analytics.utils.status
import com.garbelio.domain.extensions.getValueFromQueryString
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.analytics.awin.IAwinRemoteTracker
import com.melrevia.injection.qualifier.AppPreferences
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Affiliate tracking: keeps the click id ("awc") a referrer link carries, reports the install of a
 * referred app and each completed order with it.
 */
@Singleton
class AwinAnalyticsAPI @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val api: IAwinRemoteTracker,
    @AppPreferences private val appPreferences: SharedPreferences,
    private val applicationStatusModel: ApplicationStatusModel
) : IConsentSDK, IAnalyticsReferrer, IAnalyticsCheckoutComplete {

    companion object {
        /**
         * Serves both as the query parameter read from the referrer and as the preference key.
         */
        private const val AWC = "awc"
        private const val MERCHANT_ID = "3090"
        private const val LOG_TAG = "AWIN"
    }

    override val consentSDKId = ConsentSDK.AwinAnalyticsService

    /**
     * Reads as an empty string when nothing is stored; apply() updates the in-memory value at once
     * and writes to disk later, so the install post below already reads the new id.
     */
    private var awc: String
        get() = appPreferences.getString(AWC, "").orEmpty()
        set(value) = appPreferences.edit().putString(AWC, value).apply()

    /**
     * null outside automation tests; "1" marks posts made during them.
     */
    private val testMode: String?
        get() = if (applicationStatusModel.isAutomationTest) "1" else null

    override fun logReferrer(event: ReferrerAnalyticsEvent) {
        val newAwc = event.referrer.getValueFromQueryString(AWC)
        // A referrer without an awc value changes nothing and posts nothing, even for an install,
        // while a non-blank one replaces the stored id.
        if (newAwc.isNotBlank()) {
            awc = newAwc
            // A LAUNCH referrer only stores the id.
            if (event.type == ReferrerType.INSTALL) {
                api.install(
                    MERCHANT_ID,
                    sessionRepository.getUniqueIdentifier(),
                    awc,
                    Locale.getDefault().country,
                    applicationStatusModel.installedVersionNumber.toString(),
                    testMode
                ).enqueue(apiResponse)
            }
        }
    }

    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        val transaction = event.transaction
        // With no id ever stored, checkouts are not reported.
        if (awc.isNotBlank()) {
            api.checkoutComplete(
                MERCHANT_ID,
                sessionRepository.getUniqueIdentifier(),
                transaction.orderID,
                transaction.currency,
                transaction.voucher,
                transaction.items.productParts(),
                awc,
                transaction.status(),
                applicationStatusModel.installedVersionNumber.toString(),
                transaction.subtotal.preTaxString(),
                testMode
            ).enqueue(apiResponse)
        }
    }

    /**
     * Initialised during construction like any property, so it exists before either method can
     * enqueue with it; Retrofit calls onResponse for any HTTP status and onFailure only when no
     * response came.
     */
    private val apiResponse = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            logDebug(LOG_TAG, "Post back complete [$response]")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            logError(LOG_TAG, "Post back failed", t)
        }
    }
}
