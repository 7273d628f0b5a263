/*
 * Reports commerce, account, browsing and push events to the AppsFlyer SDK. The singleton
 * initialises and starts the SDK once in its constructor and logs the attribution results, so
 * every log method relies on that setup having run. Each log method fills a fresh map of af_*
 * parameters from its event object and sends it with trackEvent. All sends share one listener that
 * only writes success or failure to logcat.
 */
package com.melrevia.events.services

import android.content.Context
import android.content.Intent
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerTrackingRequestListener
import com.appsflyer.SingleInstallBroadcastReceiver
import android.util.Log
import com.melrevia.R
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.RegistrationWebEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsFlyerSDK @Inject constructor(@AppContext val context: Context) : IAppsFlyerLogger {
    companion object {
        private const val APPS_FLYER_LOG_TAG = "AppsFlyer_5.4.0"
        private const val PUSH_OPT_IN = "tvg_push_opt_in"
    }

    private val tracker: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Every trackEvent call uses this listener. It only logs each send's outcome, including the
     * failure message, and does not retry.
     */
    private val listener: AppsFlyerTrackingRequestListener = object : AppsFlyerTrackingRequestListener{
        override fun onTrackingRequestSuccess() {
            Log.d(APPS_FLYER_LOG_TAG, "Event sent successfully")
        }

        override fun onTrackingRequestFailure(p0: String?) {
            Log.d(APPS_FLYER_LOG_TAG, "Event failed to be sent:\n $p0")
        }

    }

    init {
        // The attribution callbacks only write each received key/value pair, or the error, to
        // logcat. Nothing is stored or passed on.
        val conversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener{
            override fun onAppOpenAttribution(attrMap: MutableMap<String, String>?) {
                attrMap?.let { att ->
                    att.map {
                        Log.d(APPS_FLYER_LOG_TAG,
                            "onAppOpen_attribute: ".plus("${it.key} = ${it.value}"))
                    }
                }
            }

            override fun onAttributionFailure(errMsg: String?) {
                Log.e(APPS_FLYER_LOG_TAG,"error onAttributionFailure :  $errMsg")
            }

            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                data?.let { msg ->
                    msg.map {
                        Log.i(APPS_FLYER_LOG_TAG,
                                "conversion_attribute:  " + it.key + " = " + it.value)
                    }
                }
            }

            override fun onConversionDataFail(errMsg: String?) {
                Log.e(APPS_FLYER_LOG_TAG,"error onAttributionFailure :  $errMsg")
            }
        }

        tracker.setDebugLog(true)
        // init with the key from resources has to run before startTracking. Both run in the
        // constructor, so the SDK is live as soon as this class is injected.
        tracker.init(context.getString(R.string.apps_flyer_sdk_key), conversionDataListener,
                context)
        tracker.startTracking(context)
    }

    override fun logCheckoutComplete(transaction: CommerceTransaction) {
        // Items are grouped by "department-category" in first-seen order. For example, two items
        // in Women-Shoes and one in Men-Shirts give af_content_type "Women-Shoes,Men-Shirts" and
        // af_quantity "2,1". Quantity counts line items per group, in the same order as the
        // content types, while af_content_id lists every item's SKU.
        val categoryMap = transaction.items.groupBy {
            "${it.product.department}-${it.product.category}"
        }

        val eventValues = hashMapOf<String, Any?>()
        with(eventValues) {
            this["af_revenue"] = transaction.subtotal
            this["af_content_id"] = transaction.items.joinToString(",") { it.product.sku }
            this["af_content_type"] = categoryMap.map { cat -> cat.key }.joinToString(",")
            this["af_currency"] = transaction.currency
            this["af_quantity"] = categoryMap.map { it.value.size }.joinToString(",")
            // The order ID is sent as both the receipt id and the order id.
            this["af_receipt_id"] = transaction.orderID
            this["af_order_id"] = transaction.orderID
        }
        tracker.trackEvent(context, AFInAppEventType.PURCHASE, eventValues, listener)
    }

    override fun logLogIn(method: String, id: String) {
        // The customer user id is set before the event is sent, so this login and later events
        // carry it.
        tracker.setCustomerUserId(id)

        val eventValues = hashMapOf<String, Any?>()
        eventValues["af_param_1"] = method
        tracker.trackEvent(context, AFInAppEventType.LOGIN, eventValues, listener)
    }

    override fun logRegistration(user: RegistrationWebEvent) {
        val eventValues = hashMapOf<String, Any?>()
        eventValues["af_param_1"] = user.accountType
        tracker.trackEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, eventValues, listener)
    }

    override fun logCheckoutInitiated(transaction: CheckoutWebEvent) {
        val eventValues = hashMapOf<String, Any?>()

        eventValues["af_price"] = transaction.value
        // af_quantity is the number of product entries, not summed units, and af_price is the
        // event's overall value.
        eventValues["af_content_id"] = transaction.productData.joinToString(",") { it.SKU }
        eventValues["af_currency"] = "GBP"
        eventValues["af_quantity"] = transaction.productData.size
        tracker.trackEvent(context, AFInAppEventType.INITIATED_CHECKOUT, eventValues, listener)
    }

    override fun logAddedToBasket(content: ContentWebEvent) {
        // Sends one ADD_TO_CART event per product with the quantity fixed at 1, so three products
        // mean three events and an empty list sends none.
        content.productData.forEach {
            val eventValues = hashMapOf<String, Any?>()
            eventValues["af_price"] = it.unitPrice
            eventValues["af_content_id"] = it.SKU
            eventValues["af_currency"] = content.currencyCode
            eventValues["af_quantity"] = 1
            tracker.trackEvent(context, AFInAppEventType.ADD_TO_CART, eventValues, listener)
        }
    }

    override fun logProductViewed(content: ContentWebEvent) {
        // Like logAddedToBasket, this sends one CONTENT_VIEW event per product, but without a
        // quantity.
        content.productData.forEach {
            val eventValues = hashMapOf<String, Any?>()
            eventValues["af_price"] = it.unitPrice
            eventValues["af_content_id"] = it.SKU
            eventValues["af_currency"] = "GBP"
            tracker.trackEvent(context, AFInAppEventType.CONTENT_VIEW, eventValues, listener)
        }
    }

    override fun logPushOptIn(optIn: Boolean) {
        // Only an opt-in sends the custom event, with no parameters, and opting out sends nothing.
        if (optIn) {
            val eventValues = hashMapOf<String, Any?>()
            tracker.trackEvent(context, PUSH_OPT_IN, eventValues, listener)

        }

    }

    override fun logInstall(referrer: String?) {
        // Builds the Play Store INSTALL_REFERRER intent by hand and passes it straight to a new
        // receiver's onReceive, so the referrer reaches the SDK as if it had been broadcast. A
        // null referrer is added as a null extra.
        SingleInstallBroadcastReceiver().let {
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrer)
            it.onReceive(context, intent)
        }
    }

    override fun logSearchQuery(query: String) {
        val eventValues = hashMapOf<String, Any?>()
        eventValues["af_search_string"] = query
        tracker.trackEvent(context, AFInAppEventType.SEARCH, eventValues, listener)
    }

    override fun logDepartmentViewed(department: String) {
        val eventValues = hashMapOf<String, Any?>()
        eventValues["af_content_type"] = department
        tracker.trackEvent(context, AFInAppEventType.CONTENT_VIEW, eventValues, listener)
    }

    /**
     * Department and category views both send CONTENT_VIEW and differ only in af_content_type,
     * e.g. "Women" versus "Women-Shoes", which matches the checkout grouping key.
     */
    override fun logCategoryViewed(department: String, category: String) {
        val eventValues = hashMapOf<String, Any?>()
        eventValues["af_content_type"] = "$department-$category"
        tracker.trackEvent(context, AFInAppEventType.CONTENT_VIEW, eventValues, listener)
    }
}
