/*
 * Implements IAwinAnalyticsLogger by sending postbacks through AwinApi. logLaunch takes an awc
 * code from a launch referrer and stores it in user preferences. logCheckoutComplete later sends
 * that stored code with each order, so checkouts are reported only after a launch has stored a
 * code. Requests are enqueued asynchronously with one shared callback, and amounts are multiplied
 * by PRE_TAX_MULTIPLIER and formatted to two decimals.
 */
package com.melrevia.events.services

import android.content.SharedPreferences
import android.util.Log
import com.melrevia.account.repository.SessionRepository
import com.melrevia.basket.data.CommerceLineItem
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.extensions.getValueFromQueryString
import com.melrevia.injection.qualifier.UserPreferences
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.SharedPreferencesDelegate
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class AwinSDK @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val api : AwinApi,
    @UserPreferences private val userPrefs: SharedPreferences
) : IAwinAnalyticsLogger {

    companion object {
        private const val AWC = "awc"
        private const val MERCHANT_ID = "3090"
        private const val PRE_TAX_FORMAT = "%.2f"
        private const val PRE_TAX_MULTIPLIER = 0.8
    }

    /**
     * Persisted, so a code captured at launch still applies to later checkouts; it is empty when
     * nothing has been stored yet.
     */
    private var awc : String by SharedPreferencesDelegate(userPrefs, AWC, "")

    /**
     * A blank code keeps the stored one and sends nothing. An install postback goes out only when
     * deferred is true, with the device's default locale country as the region.
     */
    override fun logLaunch(referrer: String, deferred: Boolean) {
        val newAwc = referrer.getValueFromQueryString(AWC)

        if (newAwc.isNotBlank()) {
            awc = newAwc
            if (deferred) {
                api.install(MERCHANT_ID, sessionRepository.getUniqueIdentifier(), awc, Locale.getDefault().country).enqueue(apiResponse)
            }
        }
    }

    /**
     * Does nothing while no code is stored.
     */
    override fun logCheckoutComplete(transaction: CommerceTransaction) {
        if(awc.isNotBlank())
            api.checkoutComplete(
                MERCHANT_ID,
                sessionRepository.getUniqueIdentifier(),
                transaction.orderID,
                transaction.currency,
                transaction.voucher,
                transaction.items.productParts(),
                awc,
                transaction.status(),
                transaction.subtotal.preTaxString()
            ).enqueue(apiResponse)
    }

    /**
     * Shared by both requests. Retrofit calls onResponse for HTTP error statuses too, so those are
     * only logged at debug level, while network failures go to crash reporting; nothing is
     * retried.
     */
    private val apiResponse = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Log.d("AWIN", "Post back complete [$response]")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            CrashReporting.logException(t)
        }
    }

    /**
     * Builds the p2 status: a paymentType of "account" gives "credit-" followed by customerStatus,
     * and any other value gives "cash-" followed by it.
     */
    private fun CommerceTransaction.status() : String {
        val type = if(paymentType == "account") "credit" else "cash"
        return "$type-$customerStatus"
    }

    /**
     * Totals subtotal times quantity per department, then formats each total as pre-tax, keeping
     * departments in order of first appearance. For example, items A 10×2, A 5×1 and B 4×1 give
     * totals A 25 and B 4, and the output "A:20.00|B:3.20".
     */
    private fun List<CommerceLineItem>.productParts(): String = map {
            it.product.department to it.subtotal * it.quantity
    }.groupBy { (dept, _) ->
        dept
    }.map {(dept, value) ->
        dept to value.sumByDouble { (_, subtotal) ->
            subtotal.toDouble()
        }.toFloat()
    }.joinToString("|") { (dept, subtotal) ->
        "$dept:${(subtotal.preTaxString())}"
    }

    /**
     * Uses the UK locale, so the decimal separator is a point whatever the device settings. For
     * example, 12.5 gives "10.00".
     */
    private fun Float.preTaxString(): String = PRE_TAX_FORMAT.format(Locale.UK, this * PRE_TAX_MULTIPLIER)
}
