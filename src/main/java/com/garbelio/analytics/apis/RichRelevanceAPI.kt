/*
 * Each event with a URL becomes one enqueued tracker call whose outcome is only logged; nothing is
 * returned to the caller.
 */
package com.garbelio.analytics.apis

import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.RecommendedProductEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsRecommendedProduct
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.analytics.richrelevance.IRichRelevanceTracker
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports a tap on a recommended product by calling the product's tracking link.
 */
class RichRelevanceAPI @Inject constructor(private val api: IRichRelevanceTracker) : IConsentSDK, IAnalyticsRecommendedProduct {

    /**
     * Names this wrapper as ConsentSDK.RichRelevanceService, as IConsentSDK requires.
     */
    override val consentSDKId = ConsentSDK.RichRelevanceService

    override fun onSelectRecommendedProduct(event: RecommendedProductEvent) {
        // An empty URL sends nothing.
        if (event.url.isNotEmpty()) {
            // enqueue returns at once; onResponse logs the HTTP code whatever it is, and onFailure
            // covers calls that got no response.
            api.trackInteraction(event.url).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    logDebug("RichRelevance", "Interaction tracked [${response.code()}]")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    logError("RichRelevance", "Interaction not tracked", t)
                }
            })
        }
    }
}
