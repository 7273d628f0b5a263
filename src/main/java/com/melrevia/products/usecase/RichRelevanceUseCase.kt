/*
 * Reports a product click by calling that product's clickUrl through RichRelevanceService. It does
 * this only in release builds and as fire-and-forget work. The caller gets no result, and the
 * outcome is only logged.
 */
package com.melrevia.products.usecase

import android.util.Log
import com.melrevia.OpenClassOnDebug
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.model.BuildType
import com.melrevia.products.service.RichRelevanceService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@OpenClassOnDebug
class RichRelevanceUseCase @Inject constructor(
        private val richRelevanceService: RichRelevanceService) {

    fun execute(product: ProductSummary) {
        // In debug and other non-release build types the network call is skipped entirely.
        if (BuildType.fromBuildConfig() == BuildType.RELEASE) {
            // enqueue runs the request asynchronously, so execute returns at once. Both callbacks
            // only log, so a failed request is neither retried nor reported to the caller.
            richRelevanceService.trackInteraction(product.clickUrl).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("RichRelevanceUseCase", "Post back complete [${t.localizedMessage}]")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Log.d("RichRelevanceUseCase", "Post back complete [$response]")
                }
            })
        }
    }
}
