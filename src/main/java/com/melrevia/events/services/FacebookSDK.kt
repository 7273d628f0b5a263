/*
 * Implements the analytics logger on top of Facebook's AppEventsLogger, turning commerce, content
 * and session events into Facebook events with bundled parameters. A logger is created only if the
 * Facebook SDK is already initialized when this singleton is built; otherwise tracker stays null
 * and every log call does nothing. Screen names from setScreenName are held until a background
 * status logs them as the End Session source. The Start Session source comes from the
 * ActiveSessionSource delegate. Transactions and web content events are serialized to JSON for the
 * fb_content parameter.
 */
package com.melrevia.events.services

import android.content.Context

import androidx.core.os.bundleOf

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.melrevia.R
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.events.ActiveSessionSource
import com.melrevia.events.SessionEventType
import com.melrevia.injection.module.NetModule
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.webview.model.ContentWebEvent

import java.math.BigDecimal
import java.util.Currency

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookSDK @Inject constructor(@AppContext context: Context) : IFacebookAnalyticsLogger {
    var tracker: AppEventsLogger? = null
    /**
     * Read through the ActiveSessionSource delegate on each access, which happens when a session
     * becomes active.
     */
    private val activeSessionSource: String by ActiveSessionSource()

    /**
     * Holds the last screen name from setScreenName and is sent as the End Session source.
     */
    private var backgroundSessionSource: String = ""

    init {
        // This check runs once, in the constructor. If the SDK initializes after this singleton is
        // created, no tracker is made later.
        if (FacebookSdk.isInitialized()) {
            tracker = AppEventsLogger.newLogger(context, context.resources.getString(R.string.fb_id))
        }
    }

    override fun logCheckoutComplete(transaction: CommerceTransaction) {
        // fb_content_id is built as an array of quoted product ids. For example, items with ids 12
        // and 7 give ["12","7"].
        tracker?.logPurchase(
                BigDecimal.valueOf(transaction.total.toDouble()),
                Currency.getInstance(transaction.currency),
                bundleOf(
                        "fb_currency" to "GBP",
                        "fb_content_type" to "product",
                        "fb_order_id" to transaction.orderID,
                        "Customer Type" to transaction.customerStatus,
                        "Payment Type" to transaction.paymentType,
                        "fb_content" to commerceTransactionToJsonString(transaction),
                        "fb_content_id" to transaction.items.joinToString(separator = ",", prefix = "[", postfix = "]", transform = { str -> "\"${str.product.id}\"" })
                )
        )
    }

    private fun commerceTransactionToJsonString(transaction: CommerceTransaction) : String {
        // Builds a new NetModule and JSON parser on every call to get the adapter.
        return NetModule().provideJsonParser().adapter(CommerceTransaction::class.java).toJson(transaction)
    }

    private fun contentWebEventToJsonString(content: ContentWebEvent) : String {
        return NetModule().provideJsonParser().adapter(ContentWebEvent::class.java).toJson(content)
    }

    override fun logAddedToBasket(content: ContentWebEvent) {
        tracker?.logEvent(
                "fb_mobile_add_to_cart",
                bundleOf(
                        "fb_content_id" to content.productsString,
                        "fb_currency" to content.currencyCode,
                        "fb_content_type" to "product",
                        "fb_content" to contentWebEventToJsonString(content)

                )
        )
    }

    override fun logProductViewed(content: ContentWebEvent) {
        tracker?.logEvent(
                "fb_mobile_content_view",
                bundleOf(
                        "fb_content_id" to content.productsString,
                        "fb_content_type" to "product",
                        "fb_content" to contentWebEventToJsonString(content)
                )
        )
    }

    override fun setScreenName(name: String) {
        backgroundSessionSource = name
    }

    override fun logSessionStatusChange(sessionStatus: SessionEventType.SessionStatus) {
        when(sessionStatus.status) {
            SessionEventType.SessionStatus.StatusType.ACTIVE -> {
                tracker?.logEvent(
                        "Start Session",
                        bundleOf("source" to activeSessionSource)
                )
            }
            SessionEventType.SessionStatus.StatusType.BACKGROUND -> {
                tracker?.logEvent(
                        "End Session",
                        bundleOf("source" to backgroundSessionSource)
                )
                // Flushing on background sends queued events, including this End Session, without
                // waiting for the SDK's own schedule.
                tracker?.flush()
            }
            else -> {
                // NOP
            }
        }
    }

}
