/*
 * Forwards app start, add-to-basket, product-view and checkout events to the Facebook App Events
 * logger, under consent opt-in and opt-out. optIn initializes the SDK and creates the logger once,
 * and optOut drops it and turns off automatic logging and advertiser ID collection. Each event
 * method calls through the nullable tracker, so events arriving before a successful opt-in or
 * after an opt-out are silently dropped. App start itself triggers optIn.
 */
package com.garbelio.analytics.sdks

import android.content.Context

import androidx.core.os.bundleOf

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.melrevia.injection.qualifier.AppContext

import java.math.BigDecimal
import java.util.Currency

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookAnalyticsSDK @Inject constructor(@AppContext private val context: Context) :
    IConsentSDK,
    IConsentController,
    IAnalyticsAppStart,
    IAnalyticsAddedToBasket,
    IAnalyticsCheckoutComplete,
    IAnalyticsProductViewed {

    override val consentSDKId = ConsentSDK.FacebookAnalyticsService

    /**
     * Null until optIn finds the SDK initialized, and reset to null by optOut.
     */
    private var tracker: AppEventsLogger? = null

    override fun optIn() {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // If the SDK is not yet initialized, only the auto-init flag changes and no logger is
        // created.
        if (FacebookSdk.isInitialized()) {
            // Repeated opt-ins reuse the existing logger.
            if (tracker == null) {
                tracker = AppEventsLogger.newLogger(context)
            }
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        }
    }

    override fun optOut() {
        // Clearing the logger first makes every later event call a no-op.
        tracker = null
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
    }

    override fun onAppStart(event: AppStartAnalyticsEvent) {
        // The event's contents are not read; starting the app always attempts an opt-in.
        optIn()
    }

    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        val transaction = event.transaction
        // Currency.getInstance throws for a code that is not ISO 4217, and the content id is a
        // bracketed list of quoted product ids, so items 12 and 34 give ["12","34"].
        tracker?.logPurchase(
            BigDecimal.valueOf(transaction.total.toDouble()),
            Currency.getInstance(transaction.currency),
            bundleOf(
                Pair("fb_content_type", "product"),
                Pair("Customer Type", transaction.customerStatus),
                Pair("Payment Type", transaction.paymentType),
                Pair("fb_currency", "GBP"),
                Pair("fb_content_id", transaction.items.joinToString(",", prefix = "[", postfix = "]") { item ->
                    "\"${item.product.id}\""
                }),
                Pair("fb_order_id", transaction.orderID),
            )
        )
    }

    override fun addedToBasket(event: BasketAnalyticsEvent) {
        // Basket events with no content log nothing.
        event.content?.let {
            tracker?.logEvent(
                eventName = "fb_mobile_add_to_cart",
                parameters = bundleOf(
                    Pair("fb_content_type", "product"),
                    Pair("fb_content_id", it.productsString),
                    Pair("fb_currency", it.currencyCode)
                )
            )
        }
    }

    override fun productViewed(event: ProductViewedAnalyticsEvent) {
        tracker?.logEvent(
            eventName = "fb_mobile_content_view",
            parameters = bundleOf(
                Pair("fb_content_type", "product"),
                Pair("fb_content_id", event.content.productsString),
            )
        )
    }
}
