/*
 * Sends the app's analytics events to Firebase Analytics and times start-up and checkout with
 * Firebase Performance traces. Each interface override turns its event object into a Firebase
 * event name and a Bundle of parameters, usually with an array of per-item Bundles under ITEMS,
 * and logs it through one tracker. Consent comes from the injected consent manager: optIn and
 * optOut switch collection on or off and then push ad and analytics storage consent derived from
 * the manager's group statuses, and onAppStart calls optIn. The only state kept between calls is
 * the two trace references and the start-up flag, so checkoutInitiated has to run before
 * checkoutComplete for the checkout trace to be stopped, and startStartUpTrace before
 * stopStartUpTrace.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent
import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.CriteoAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.ModifaceAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.data.SelectItemAnalyticsEvent
import com.garbelio.analytics.data.ShareAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.ViewBasketAnalyticsEvent
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddPaymentInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddShippingInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAuthentication
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutInitiated
import com.garbelio.analytics.eventinterfaces.IAnalyticsCriteo
import com.garbelio.analytics.eventinterfaces.IAnalyticsGeneric
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IAnalyticsPush
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsRemoveFromBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IAnalyticsSelectItem
import com.garbelio.analytics.eventinterfaces.IAnalyticsShare
import com.garbelio.analytics.eventinterfaces.IAnalyticsViewBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebNavigation
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.eventinterfaces.IModifaceOpenAr
import com.garbelio.consent.ConsentStatus
import com.garbelio.consent.IConsentController
import com.garbelio.consent.OneTrustConsentManager
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.domain.extensions.getValueFromQueryString
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.utils.logging.logDebug
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope with an injected constructor means one shared instance, so the trace fields and
 * the start-up flag below are the same for every caller that injects this class.
 */
@Singleton
class FirebaseAnalyticsSDK @Inject constructor(
    @AppContext context: Context,
    sessionRepository: SessionRepository,
    var consentManager: OneTrustConsentManager
) : IConsentSDK,
    IConsentController,
    IAnalyticsAppStart,
    IAnalyticsReferrer,
    IAnalyticsNavigation,
    IAnalyticsGeneric,
    IAnalyticsAuthentication,
    IAnalyticsAddedToBasket,
    IAnalyticsCheckoutInitiated,
    IAnalyticsCheckoutComplete,
    IAnalyticsSearchQuery,
    IAnalyticsProductViewed,
    IAnalyticsCriteo,
    IAnalyticsShare,
    IAnalyticsPush,
    IAnalyticsWebNavigation,
    IModifaceOpenAr,
    IAnalyticsRemoveFromBasket,
    IAnalyticsViewBasket,
    IAnalyticsSelectItem,
    IAnalyticsAddShippingInfo,
    IAnalyticsAddPaymentInfo {

    /**
     * Set by startStartUpTrace and stopped by stopStartUpTrace; it stays null if the start method
     * never ran.
     */
    private var startUpTrace: Trace? = null
    /**
     * Once true, both start-up trace methods do nothing for the rest of this instance's life.
     */
    private var isStartUpTraceFinished = false
    /**
     * Replaced by each checkoutInitiated call and stopped by checkoutComplete; the reference is
     * not cleared after stopping.
     */
    private var checkoutTrace: Trace? = null

    /**
     * One FirebaseAnalytics instance, built from the injected application context, is shared by
     * every logging, user property and consent call in the class.
     */
    private val tracker: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Tells the consent code which SDK this object is.
     */
    override val consentSDKId: ConsentSDK = ConsentSDK.FirebaseAnalyticsService

    /**
     * Custom parameter and user property keys that sit beside Firebase's own Param constants; the
     * utm_ keys are only used to read values out of the referrer, not as sent names.
     */
    companion object {
        private const val IS_ROOTED = "is_rooted"
        private const val START_UP_TRACE = "START_UP"
        private const val CHECKOUT_TRACE = "CHECKOUT"
        private const val PUSH_NOTIFICATION_KEY = "push_notification"
        private const val METHOD_EMAIL = "email"
        private const val ACCOUNT_TYPE = "account_type"
        private const val CUSTOMER_TYPE = "customer_type"
        private const val PAYMENT_TYPE = "payment_type"
        private const val UUID = "uuid"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_CAMPAIGN = "utm_campaign"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_TERM = "utm_term"
        private const val UTM_CONTENT = "utm_content"
        private const val CATALOGUE_ID_KEY = "catalogue_id"
        private const val OS_VERSION = "os_version"
        private const val BASKET_ID_KEY = "basket_id"
    }

    /**
     * User properties are set once, at construction, before any event is logged. setUserProperty
     * takes strings, so the rooted flag becomes "true" or "false" and the SDK level becomes, for
     * example, "33".
     */
    init {
        this.tracker.setUserProperty(IS_ROOTED, CommonUtils.isRooted().toString())
        this.tracker.setUserProperty(OS_VERSION, Build.VERSION.SDK_INT.toString())
        this.tracker.setUserProperty(UUID, sessionRepository.getUniqueIdentifier())
    }

    /**
     * The event's fields are not read; app start only enables collection and pushes the current
     * consent.
     */
    override fun onAppStart(event: AppStartAnalyticsEvent) {
        this.optIn()
    }

    /**
     * firebaseUTMParameters logs campaign_details itself before returning, so one referrer
     * produces two events: campaign_details and then app_open, both carrying the same bundle.
     */
    override fun logReferrer(event: ReferrerAnalyticsEvent) {
        this.tracker.logEvent("app_open", firebaseUTMParameters(event.referrer))
    }

    /**
     * The action is lower-cased and its spaces become underscores, so "Add To Wishlist" is logged
     * as "add_to_wishlist"; no other characters are changed, and the bundle is passed on as it is.
     */
    override fun logEvent(event: GenericAnalyticsEvent) {
        this.tracker.logEvent(event.action.lowercase().replace(" ", "_"), event.bundle)
    }

    /**
     * The user id is set before the login event so that this event is already tied to the id.
     */
    override fun logIn(event: LoginAnalyticsEvent) {
        this.tracker.setUserId(event.id)
        this.tracker.logEvent(FirebaseAnalytics.Event.LOGIN, bundleOf(FirebaseAnalytics.Param.METHOD to event.method))
    }

    /**
     * Recent-search picks log the same SEARCH event with only the term, just as
     * searchSuggestionSelected and searchQuery do.
     */
    override fun previousSearchSelected(event: RecentSearchAnalyticsEvent) {
        this.tracker.logEvent(FirebaseAnalytics.Event.SEARCH) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.search)
        }
    }

    /**
     * One Bundle is built per item and all of them are sent together as the ITEMS array; an empty
     * item list still logs the event, with an empty array.
     */
    override fun selectItem(event: SelectItemAnalyticsEvent) {
        val itemsBundle = mutableListOf<Bundle>()
        event.content.items.forEach {
            val bundle = Bundle()
            bundle.putString(CATALOGUE_ID_KEY, it.catalogueID)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, it.currency)
            bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, it.discount)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.SKU)
            // Price is stored as the String the event carries, while addedToBasket and
            // checkoutInitiated store Double and checkoutComplete stores Float.
            bundle.putString(FirebaseAnalytics.Param.PRICE, it.price)
            itemsBundle.add(bundle)
        }

        // The top-level currency comes from the content, separate from each item's own currency.
        this.tracker.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.CURRENCY, event.content.currency)
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle.toTypedArray())
        }
    }

    /**
     * Uses the same item shape as selectItem plus QUANTITY as a Long, and sends the content's
     * VALUE as given rather than summing the items.
     */
    override fun viewBasket(event: ViewBasketAnalyticsEvent) {
        val itemsBundle = mutableListOf<Bundle>()
        event.content.items.forEach {
            val bundle = Bundle()
            bundle.putString(CATALOGUE_ID_KEY, it.catalogueID)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, it.currency)
            bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, it.discount)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
            bundle.putString(FirebaseAnalytics.Param.PRICE, it.price)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, it.quantity)
            itemsBundle.add(bundle)
        }

        this.tracker.logEvent(FirebaseAnalytics.Event.VIEW_CART) {
            param(FirebaseAnalytics.Param.CURRENCY, event.content.currency)
            param(FirebaseAnalytics.Param.VALUE, event.content.value)
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle.toTypedArray())
        }
    }

    /**
     * The content describes one product, so let wraps it into a one-element list to keep ITEMS an
     * array, as in the other basket events.
     */
    override fun removeFromBasket(event: RemoveFromBasketAnalyticsEvent) {
        val itemsBundle = mutableListOf<Bundle>()
        event.content.let {
            val bundle = Bundle()
            bundle.putString(CATALOGUE_ID_KEY, it.catalogueID)
            bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, it.discount)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
            bundle.putString(FirebaseAnalytics.Param.PRICE, it.price)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, it.quantity)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
            itemsBundle.add(bundle)
        }

        // The basket id travels as a custom top-level parameter next to currency and value.
        this.tracker.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART) {
            param(BASKET_ID_KEY, event.content.basketId)
            param(FirebaseAnalytics.Param.CURRENCY, event.content.currency)
            param(FirebaseAnalytics.Param.VALUE, event.content.value)
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle.toTypedArray())
        }
    }

    /**
     * Native and web navigation both end in sendNavigation, so both log the same screen_view
     * event, told apart only by screen name.
     */
    override fun logNavigation(event: NativeNavigationAnalyticsEvent) = sendNavigation(event.screen)

    override fun logNavigation(event: WebNavigationAnalyticsEvent) = sendNavigation(event.screen)

    /**
     * The method is always "email"; only the account type comes from the event.
     */
    override fun registration(event: RegisteredAnalyticsEvent) {
        this.tracker.logEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            bundleOf(
                FirebaseAnalytics.Param.METHOD to METHOD_EMAIL,
                ACCOUNT_TYPE to event.accountType
            )
        )
    }

    override fun searchSuggestionSelected(event: SearchSuggestionAnalyticsEvent) {
        this.tracker.logEvent(FirebaseAnalytics.Event.SEARCH) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.suggestion)
        }
    }

    override fun searchQuery(event: SearchQueryAnalyticsEvent) {
        this.tracker.logEvent(FirebaseAnalytics.Event.SEARCH) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.query)
        }
    }

    /**
     * When the content is null, nothing is logged. Otherwise VALUE is summed here from the
     * products, e.g. two units at 9.99 and one at 5.0 give 2 × 9.99 + 1 × 5.0 = 24.98.
     */
    override fun addedToBasket(event: BasketAnalyticsEvent) {
        event.content?.let {
            val contents = mutableListOf<Bundle>()
            var totalPrice = 0.0
            it.productData.forEach {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.SKU)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.unitPrice)
                bundle.putInt(FirebaseAnalytics.Param.QUANTITY, it.quantity)
                bundle.putString(CATALOGUE_ID_KEY, it.catalogueID)

                // The Int quantity is widened to Double for the product, and the sum is plain
                // floating-point with no rounding.
                totalPrice += (it.unitPrice * it.quantity)
                contents.add(bundle)
            }
            this.tracker.logEvent("add_to_cart") {
                param(FirebaseAnalytics.Param.CURRENCY, event.content.currencyCode)
                param(FirebaseAnalytics.Param.VALUE, totalPrice)
                param(FirebaseAnalytics.Param.ITEMS, contents.toTypedArray())
            }
        }
    }

    /**
     * A new trace is created and started before anything is logged, so it measures time up to the
     * stop in checkoutComplete.
     */
    override fun checkoutInitiated(event: CheckoutAnalyticsEvent) {
        checkoutTrace = FirebasePerformance.getInstance().newTrace(CHECKOUT_TRACE)
        checkoutTrace?.start()
        val checkoutItems: MutableList<Bundle> = mutableListOf()

        // let only names the transaction; each product becomes an item Bundle that also carries
        // both category levels.
        event.transaction.let { checkoutWebEvent ->
            checkoutWebEvent.productData.forEach {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.SKU)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.unitPrice)
                bundle.putInt(FirebaseAnalytics.Param.QUANTITY, it.quantity)
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
                checkoutItems.add(bundle)
            }
            this.tracker.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
                param(FirebaseAnalytics.Param.CURRENCY, checkoutWebEvent.currencyCode)
                param(FirebaseAnalytics.Param.VALUE, checkoutWebEvent.value)
                // Account, customer and payment types go as custom top-level parameters, the same
                // keys that checkoutComplete uses.
                param(ACCOUNT_TYPE, checkoutWebEvent.accountType)
                param(CUSTOMER_TYPE, checkoutWebEvent.customerType)
                param(PAYMENT_TYPE, checkoutWebEvent.paymentType)
                param(FirebaseAnalytics.Param.ITEMS, checkoutItems.toTypedArray())
            }
        }
    }

    /**
     * checkoutComplete reads its items from a different transaction shape than checkoutInitiated:
     * price is nested under each item's product.
     */
    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        val transaction = event.transaction

        // The safe call skips stopping when checkoutInitiated never ran in this instance; the
        // purchase is logged either way.
        checkoutTrace?.stop()
        val purchaseItems = mutableListOf<Bundle>()
        transaction.items.forEach { item ->
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.product.sku)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.product.name)
            // Price is a Float here, and VALUE below is the transaction subtotal converted to
            // Double.
            bundle.putFloat(FirebaseAnalytics.Param.PRICE, item.product.price)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.product.category)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, item.product.subcategory)
            purchaseItems.add(bundle)
        }
        this.tracker.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param(FirebaseAnalytics.Param.CURRENCY, transaction.currency)
            param(FirebaseAnalytics.Param.VALUE, transaction.subtotal.toDouble())
            param(FirebaseAnalytics.Param.COUPON, transaction.voucher)
            // event.transaction is the same object as transaction above.
            param(FirebaseAnalytics.Param.TRANSACTION_ID, event.transaction.orderID)
            param(FirebaseAnalytics.Param.ITEMS, purchaseItems.toTypedArray())
            param(ACCOUNT_TYPE, transaction.accountType)
            param(CUSTOMER_TYPE, transaction.customerStatus)
            param(PAYMENT_TYPE, transaction.paymentType)
        }
    }

    /**
     * One VIEW_ITEM event is logged per product, each with a one-element ITEMS array and VALUE
     * equal to that product's unit price, so three products give three events.
     */
    override fun productViewed(event: ProductViewedAnalyticsEvent) {
        event.content.productData.forEach {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.SKU)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.unitPrice)

            this.tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
                param(FirebaseAnalytics.Param.CURRENCY, event.content.currencyCode)
                param(FirebaseAnalytics.Param.VALUE, it.unitPrice)
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
            }
        }
    }

    /**
     * The payload's bundle is forwarded unchanged under a fixed event name, after a debug log of
     * the whole payload.
     */
    override fun sendCriteoEvent(event: CriteoAnalyticsEvent) {
        val payload = event.payload
        logDebug("CRITEO_EVENTS", "Category = Criteo && Payload = $payload")
        this.tracker.logEvent("Criteo", payload.bundle)
    }

    /**
     * The FB-specific category and label fields of the share event fill CONTENT_TYPE and CONTENT.
     */
    override fun sendShareSheetEvent(event: ShareAnalyticsEvent) {
        this.tracker.logEvent(FirebaseAnalytics.Event.SHARE) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, event.categoryFB)
            param(FirebaseAnalytics.Param.CONTENT, event.labelFB)
        }
    }

    /**
     * Push opt-in is recorded as a "true"/"false" user property, not as an event.
     */
    override fun pushOptInEvent(event: PushOptInAnalyticsEvent) =
        this.tracker.setUserProperty(PUSH_NOTIFICATION_KEY, event.optIn.toString())

    /**
     * Collection is switched first, then consent is recomputed from the manager's current group
     * statuses.
     */
    override fun optIn() {
        this.tracker.setAnalyticsCollectionEnabled(true)
        this.updateGoogleConsentMode()
    }

    /**
     * Opting out still pushes consent taken from the manager's groups; the storage types are not
     * forced to denied here.
     */
    override fun optOut() {
        this.tracker.setAnalyticsCollectionEnabled(false)
        this.updateGoogleConsentMode()
    }

    // region Consent Manager methods

    private fun getConsentForGroup(id: OneTrustConsentManager.ConsentGroupId) = consentManager.getGroupConsentStatus(id) == ConsentStatus.ALLOW

    /**
     * Maps the OneTrust targeting and performance groups to Firebase ad and analytics storage consent.
     */
    private fun getConsentSettings() = mapOf(
        FirebaseAnalytics.ConsentType.AD_STORAGE to if (getConsentForGroup(OneTrustConsentManager.ConsentGroupId.TARGETING)) {
            // Ad storage is granted only when the TARGETING group status equals ALLOW; any other
            // status falls to DENIED.
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        },
        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (getConsentForGroup(OneTrustConsentManager.ConsentGroupId.PERFORMANCE)) {
            // Analytics storage follows the PERFORMANCE group the same way, ALLOW giving GRANTED
            // and anything else DENIED.
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
    )

    /**
     * Both consent types are sent together on each call, so Firebase always gets the full current
     * mapping.
     */
    private fun updateGoogleConsentMode() = this.tracker.setConsent(getConsentSettings())

    // endregion

    // region Private helper methods

    private fun firebaseUTMParameters(referrer: String): Bundle {
        // Each of the five utm_ keys is looked up in the referrer, and only non-empty results are
        // copied under Firebase's campaign parameters; if only utm_source yields a value, the
        // bundle holds SOURCE alone.
        val bundle = Bundle()
        val source = referrer.getValueFromQueryString(UTM_SOURCE)
        if (source.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.SOURCE, source)
        }

        val campaign = referrer.getValueFromQueryString(UTM_CAMPAIGN)
        if (campaign.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign)
        }

        val medium = referrer.getValueFromQueryString(UTM_MEDIUM)
        if (medium.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.MEDIUM, medium)
        }

        val term = referrer.getValueFromQueryString(UTM_TERM)
        if (term.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.TERM, term)
        }

        val content = referrer.getValueFromQueryString(UTM_CONTENT)
        if (content.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.CONTENT, content)
        }

        // Logging happens here as a side effect, before the bundle is returned to logReferrer for
        // its own event.
        this.tracker.logEvent("campaign_details", bundle)
        return bundle
    }

    /**
     * Every navigation becomes a screen_view event whose only parameter is the screen name.
     */
    private fun sendNavigation(screen: String) = this.tracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen))

    // endregion

    fun startStartUpTrace() {
        // FirebasePerformance.startTrace creates and starts the trace in one call; after
        // stopStartUpTrace has run, the guard ignores further calls.
        if (!isStartUpTraceFinished) {
            startUpTrace = FirebasePerformance.startTrace(START_UP_TRACE)
        }
    }

    fun stopStartUpTrace() {
        // The flag is set even when no trace was ever started, so a later startStartUpTrace will
        // not begin one.
        if (!isStartUpTraceFinished) {
            startUpTrace?.stop()
            isStartUpTraceFinished = true
        }
    }

    /**
     * The action is used as the event name exactly as given, without the lower-casing and
     * underscore replacement that logEvent applies.
     */
    override fun modifaceOpenAr(event: ModifaceAnalyticsEvent) = this.tracker.logEvent(event.action) {
        param(FirebaseAnalytics.Param.CONTENT_TYPE, event.category)
        param(FirebaseAnalytics.Param.CONTENT, event.label)
    }

    /**
     * Uses the same item shape as viewBasket; the coupon is sent at the top level and no VALUE is
     * included.
     */
    override fun addPaymentInfo(event: AddPaymentInfoAnalyticsEvent) {
        val itemsBundle = mutableListOf<Bundle>()
        event.content.items.forEach {
            val bundle = Bundle()
            bundle.putString(CATALOGUE_ID_KEY, it.catalogueID)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, it.currency)
            bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, it.discount)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
            bundle.putString(FirebaseAnalytics.Param.PRICE, it.price)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, it.quantity)
            itemsBundle.add(bundle)
        }
        // Currency and coupon come from the content, not from the items.
        this.tracker.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO) {
            param(FirebaseAnalytics.Param.CURRENCY, event.content.currency)
            param(FirebaseAnalytics.Param.COUPON, event.content.coupon)
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle.toTypedArray())
        }
    }

    /**
     * Item Bundles match addPaymentInfo's, and only the event name differs between the two
     * methods.
     */
    override fun addShippingInfo(event: AddShippingInfoEventAnalyticsEvent) {
        val itemsBundle = mutableListOf<Bundle>()
        event.content.items.forEach {
            val bundle = Bundle()
            bundle.putString(CATALOGUE_ID_KEY, it.catalogueID)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.itemName)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, it.currency)
            bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, it.discount)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.itemBrand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.itemCategory2)
            bundle.putString(FirebaseAnalytics.Param.PRICE, it.price)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, it.quantity)
            itemsBundle.add(bundle)
        }

        // Like addPaymentInfo, this sends currency, coupon and items with no top-level VALUE.
        this.tracker.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO) {
            param(FirebaseAnalytics.Param.CURRENCY, event.content.currency)
            param(FirebaseAnalytics.Param.COUPON, event.content.coupon)
            param(FirebaseAnalytics.Param.ITEMS, itemsBundle.toTypedArray())
        }
    }
}
