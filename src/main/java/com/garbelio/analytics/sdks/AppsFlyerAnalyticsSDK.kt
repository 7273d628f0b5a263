/*
 * Forwards the app's analytics events to the AppsFlyer SDK, gated by the user's consent. The
 * constructor configures the shared AppsFlyerLib instance with a key from string resources and
 * attaches listeners that log attribution data and per-event send results. Tracking starts only
 * when optIn calls startTracking, and the started flag keeps repeated optIn or optOut calls from
 * starting or stopping it twice. Each event method copies the fields it needs into a fresh map,
 * keyed by AppsFlyer parameter names or the custom keys in the companion, then passes the map, an
 * event type and the shared request listener to trackEvent.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import android.content.Intent

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.SingleInstallBroadcastReceiver
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.garbelio.analytics.R
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAuthentication
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutInitiated
import com.garbelio.analytics.eventinterfaces.IAnalyticsDepartmentAndCategories
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection scope, so the SDK setup in init and the started flag are shared by
 * every caller in that scope.
 */
@Singleton
class AppsFlyerAnalyticsSDK @Inject constructor( @AppContext private val context : Context ) :
                                                                            IConsentSDK,
                                                                            IConsentController,
                                                                            IAnalyticsAppStart,
                                                                            IAnalyticsReferrer,
                                                                            IAnalyticsAuthentication,
                                                                            IAnalyticsAddedToBasket,
                                                                            IAnalyticsCheckoutInitiated,
                                                                            IAnalyticsCheckoutComplete,
                                                                            IAnalyticsSearchQuery,
                                                                            IAnalyticsProductViewed,
                                                                            IAnalyticsDepartmentAndCategories
{
    // Obtained before init runs, because property initialisers and init blocks execute in
    // declaration order and init calls methods on it.
    private val tracker = AppsFlyerLib.getInstance()
    // Assigned only in init, which every event method relies on when it passes this listener to
    // trackEvent.
    private val listener: AppsFlyerRequestListener

    // Custom parameter keys and the event name sit beside AppsFlyer's own
    // AFInAppEventParameterName keys in the same value maps.
    companion object
    {
        private const val LOG_TAG = "AppsFlyer"

        private const val ACCOUNT_TYPE = "af_account_type"

        private const val CUSTOMER_TYPE = "af_customer_type"

        private const val ORDER_ID = "af_order_id"

        private const val PAYMENT_TYPE = "af_payment_type"

        private const val PUSH_OPT_IN = "tvg_push_opt_in"

        // Used by checkoutInitiated and productViewed; addedToBasket and checkoutComplete take the
        // currency from the event instead.
        private const val CURRENCY_CODE = "GBP"
    }


    // Mirrors whether startTracking has been called without a matching stopTracking, so duplicate
    // consent calls become no-ops for the SDK.
    private var started = false

    // Required by IConsentSDK; tags this tracker with the AppsFlyerService value.
    override val consentSDKId = ConsentSDK.AppsFlyerService

    init
    {
        // Attribution callbacks only log what they receive; nothing here changes this class's
        // state.
        val appsFlyerConversionListener = object : AppsFlyerConversionListener {

            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                // map is used only for its logging side effect; a null map logs nothing.
                conversionData?.entries?.map {
                    logDebug(LOG_TAG, "conversion_attribute:  ${it.key} = ${it.value}")
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {
                logError(LOG_TAG, "error onAttributionFailure :  $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
                attributionData?.entries?.map {
                    logDebug(LOG_TAG, "onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                logError(LOG_TAG, "error onAttributionFailure :  $errorMessage")
            }
        }


        tracker.setDebugLog( false )
        // The SDK is configured here but not started; startTracking happens later in optIn once
        // consent is given.
        tracker.init( context.getString(R.string.apps_flyer_sdk_key), appsFlyerConversionListener, context)

        // Shared by every trackEvent call, so each sent or failed event produces one log line.
        listener = object: AppsFlyerRequestListener {
            override fun onSuccess() {
                logDebug( LOG_TAG, "Event sent successfully" )
            }

            override fun onError(i: Int, s: String) {
                logDebug( LOG_TAG, "Event failed to be sent:\n " + i + ": " + s )
            }
        }
    }

    // Sends one ADD_TO_CART event per product, each with quantity fixed at 1; a null content sends
    // nothing, and an empty product list also sends nothing.
    override fun addedToBasket( event: BasketAnalyticsEvent )
    {
        event.content?.let { content->
            for (item in content.productData)
            {
                // update parameters with a reference to whatever fields we need
                val eventValues = mutableMapOf<String, Any>()

                eventValues[AFInAppEventParameterName.PRICE] = item.unitPrice
                eventValues[AFInAppEventParameterName.CONTENT_ID] = item.SKU
                eventValues[AFInAppEventParameterName.CURRENCY] = content.currencyCode
                eventValues[AFInAppEventParameterName.QUANTITY] = 1

                val eventTvg = AFInAppEventType.ADD_TO_CART
                tracker.trackEvent( context, eventTvg, eventValues, listener )
            }
        }
    }

    // Department and category are joined with a hyphen, e.g. "towel" and "mats" give CONTENT_TYPE
    // "towel-mats".
    override fun categoriesViewed( event: CategoryViewedAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val values = mutableMapOf<String, Any>()

        values[AFInAppEventParameterName.CONTENT_TYPE] = "${event.department}-${event.category}"
        val eventTvg = AFInAppEventType.CONTENT_VIEW
        tracker.trackEvent( context, eventTvg, values, listener )
    }

    override fun checkoutComplete( event: TransactionAnalyticsEvent)
    {
        // groupBy keeps keys in first-seen order, so the category list and the counts list below
        // line up position by position.
        val categories = event.transaction.items.groupBy { "${it.product.department}-${it.product.category}" }

        // update parameters with a reference to whatever fields we need
        val values = mutableMapOf<String, Any>()

        // Subtotal is reported as revenue.
        values[AFInAppEventParameterName.REVENUE] = event.transaction.subtotal
        // All SKUs, comma-joined in item order, go into one PURCHASE event rather than one event
        // per item.
        values[AFInAppEventParameterName.CONTENT_ID] = event.transaction.items.joinToString(","){ it.product.sku }
        values[AFInAppEventParameterName.CONTENT_TYPE] = categories.keys.joinToString(",") // call "towel-towel accessories" for instance
        values[AFInAppEventParameterName.CURRENCY] = event.transaction.currency
        // Counts items per category, not units: items A and B in "towel-mats" and C in
        // "bed-sheets" give CONTENT_TYPE "towel-mats,bed-sheets" and QUANTITY "2,1".
        values[AFInAppEventParameterName.QUANTITY] = categories.values.map { it.size }.joinToString(",")
        // The order ID is sent twice, as the standard receipt ID and under the custom ORDER_ID
        // key.
        values[AFInAppEventParameterName.RECEIPT_ID] = event.transaction.orderID

        values[PAYMENT_TYPE] = event.transaction.paymentType
        values[ORDER_ID] = event.transaction.orderID
        values[ACCOUNT_TYPE] = event.transaction.accountType
        values[CUSTOMER_TYPE] = event.transaction.customerStatus

        val eventTvg = AFInAppEventType.PURCHASE
        tracker.trackEvent( context, eventTvg, values, listener )

    }

    // Sends a single INITIATED_CHECKOUT event for the whole basket, using the fixed currency
    // constant.
    override fun checkoutInitiated( event: CheckoutAnalyticsEvent )
    {
        val transaction = event.transaction

        // update parameters with a reference to whatever fields we need
        val eventValues = mutableMapOf<String, Any>()

        eventValues[AFInAppEventParameterName.PRICE] = transaction.value
        eventValues[AFInAppEventParameterName.CONTENT_ID] = transaction.productData.joinToString(","){ it.SKU }
        eventValues[AFInAppEventParameterName.CURRENCY] = CURRENCY_CODE
        // Counts product entries, so three distinct SKUs give 3 whatever quantity each has.
        eventValues[AFInAppEventParameterName.QUANTITY] = transaction.productData.size

        eventValues[CUSTOMER_TYPE] = transaction.customerType
        eventValues[ACCOUNT_TYPE] = transaction.accountType

        val eventTvg = AFInAppEventType.INITIATED_CHECKOUT
        tracker.trackEvent( context, eventTvg, eventValues, listener )
    }

    // Shares the CONTENT_VIEW event type with categoriesViewed and productViewed; only the
    // parameters tell them apart.
    override fun departmentViewed( event: DepartmentViewedAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val eventValues = mutableMapOf<String, Any>()

        eventValues[AFInAppEventParameterName.CONTENT_TYPE] = event.department
        val eventTvg = AFInAppEventType.CONTENT_VIEW
        tracker.trackEvent( context, eventTvg, eventValues, listener )
    }

    override fun logIn( event: LoginAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val eventValues = mutableMapOf<String, Any>()

        // The customer ID is set before the LOGIN event is tracked, so it is already in place when
        // that event goes out.
        tracker.setCustomerUserId( event.id )

        eventValues[AFInAppEventParameterName.PARAM_1] = event.method
        val eventTvg = AFInAppEventType.LOGIN
        tracker.trackEvent( context, eventTvg, eventValues, listener )
    }

    // Sends the custom push opt-in event only for true; false sends nothing.
    fun logPushOptIn(optIn: Boolean)
    {
        if (optIn) {
            // update parameters with a reference to whatever fields we need
            val eventValues = mutableMapOf<String, Any>()

            val eventTvg = PUSH_OPT_IN
            tracker.trackEvent(context, eventTvg, eventValues, listener)
        }
    }

    // Only INSTALL referrers are handled: the referrer is wrapped in an install-referrer intent
    // and passed directly to AppsFlyer's receiver's onReceive, not broadcast. Other types are
    // ignored.
    override fun logReferrer(event: ReferrerAnalyticsEvent)
    {
        if (event.type == ReferrerType.INSTALL)
        {
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", event.referrer)
            val singleInstallBroadcastReceiver = SingleInstallBroadcastReceiver()
            singleInstallBroadcastReceiver.onReceive(context, intent)
        }
    }

    // Left empty because tracking is started from optIn, not from app start.
    override fun onAppStart(event: AppStartAnalyticsEvent)
    {
        // Nothing to do here, tracking is started on opt in
    }

    // Starts tracking only on the first opt-in or the first after an opt-out, but sends the push
    // opt-in event on every call, so repeated calls send repeated events.
    override fun optIn()
    {

        if ( !started)
        {
            logDebug( LOG_TAG, "Opt In" )
            tracker.startTracking(context)
        }

        started = true
        logPushOptIn( true )
    }

    // Stops tracking only if it was started.
    override fun optOut()
    {
        if ( started )
        {
            logDebug( LOG_TAG, "Opt Out" )
            tracker.stopTracking(true, context)
        }

        started = false
    }

    // Selecting a recent search is reported as an ordinary SEARCH, like searchQuery and
    // searchSuggestionSelected.
    override fun previousSearchSelected( event: RecentSearchAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val values = mutableMapOf<String, Any>()

        values[AFInAppEventParameterName.SEARCH_STRING] = event.search
        val eventTvg = AFInAppEventType.SEARCH
        tracker.trackEvent( context, eventTvg, values, listener )
    }


    // Sends one CONTENT_VIEW per product in the event; an empty product list sends nothing.
    override fun productViewed( event: ProductViewedAnalyticsEvent )
    {
        event.content.productData.forEach {

            // update parameters - one event is sent per product
            val values = mutableMapOf<String, Any>()

            values[AFInAppEventParameterName.PRICE] = it.unitPrice
            values[AFInAppEventParameterName.CONTENT_ID] = it.SKU
            values[AFInAppEventParameterName.CURRENCY] = CURRENCY_CODE

            val eventTvg = AFInAppEventType.CONTENT_VIEW
            tracker.trackEvent( context, eventTvg, values, listener )
        }
    }

    // The account type is carried in the generic PARAM_1 slot of COMPLETE_REGISTRATION.
    override fun registration( event: RegisteredAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val eventValues = mutableMapOf<String, Any>()

        eventValues[AFInAppEventParameterName.PARAM_1] = event.accountType
        val eventTvg = AFInAppEventType.COMPLETE_REGISTRATION
        tracker.trackEvent( context, eventTvg, eventValues, listener )
    }

    // Reports the typed query text as the SEARCH_STRING.
    override fun searchQuery( event: SearchQueryAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val values = mutableMapOf<String, Any>()

        values[AFInAppEventParameterName.SEARCH_STRING] = event.query
        val eventTvg = AFInAppEventType.SEARCH
        tracker.trackEvent( context, eventTvg, values, listener )
    }

    // Reports the chosen suggestion's text as the SEARCH_STRING.
    override fun searchSuggestionSelected( event: SearchSuggestionAnalyticsEvent )
    {
        // update parameters with a reference to whatever fields we need
        val values = mutableMapOf<String, Any>()

        values[AFInAppEventParameterName.SEARCH_STRING] = event.suggestion
        val eventTvg = AFInAppEventType.SEARCH
        tracker.trackEvent( context, eventTvg, values, listener )
    }
}
