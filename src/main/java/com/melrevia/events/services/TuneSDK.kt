/*
 * Implements the analytics logger by turning each call into a Tune SDK event named with a fixed
 * string. Item lists and attributes are filled from the web or commerce model, and every event is
 * sent through trackEvent. The tracker is created once in init from two string resources. Before
 * each measurement, trackEvent tags the tracker with the signed-in user's id from
 * SessionRepository. Screen names from setScreenName are kept in backgroundSessionSource and
 * reported when the app goes to the background, while the foreground source is read from the
 * ActiveSessionSource delegate. Because the class is a Singleton, this state is shared by every
 * injected caller.
 */
package com.melrevia.events.services

import android.content.Context
import android.content.Intent
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.events.ActiveSessionSource
import com.melrevia.events.SessionEventType
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.RegistrationWebEvent
import com.tune.ITune
import com.tune.Tune
import com.tune.TuneEvent
import com.tune.TuneEventItem
import com.tune.TuneTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TuneSDK @Inject constructor(
    @AppContext val context: Context,
    private val sessionRepository: SessionRepository
) : ITuneAnalyticsLogger {
    /**
     * Kotlin calls the delegate's getValue on every read, so each Start Session event gets
     * whatever ActiveSessionSource yields at that moment.
     */
    private val activeSessionSource: String by ActiveSessionSource()
    /**
     * Starts empty and is overwritten by each setScreenName call. Only the most recent screen name
     * is kept.
     */
    private var backgroundSessionSource: String = ""
    /**
     * Every use goes through ?. so that a null tracker turns the logging calls into no-ops instead
     * of throwing.
     */
    private var tracker: ITune? = null

    /**
     * Uses the application context's advertiser ID and conversion key resources. This runs once,
     * because the class is a Singleton.
     */
    init {
        tracker = Tune.init(
            context, context.resources.getString(R.string.tune_advertiser_ID),
            context.resources.getString(R.string.tune_conversion_key)
        )
    }

    /**
     * Each product becomes one TuneEventItem, with its catalogue ID in attribute1 and its SKU in
     * attribute2. Order-level data goes on the event itself, for example the payment type in
     * attribute3. A checkout with three products yields three items under a single
     * checkout_initiated event.
     */
    override fun logCheckoutInitiated(transaction: CheckoutWebEvent) {
        val eventItems = arrayListOf<TuneEventItem>()

        for (item in transaction.productData) {
            val tuneEventItem = TuneEventItem(item.itemName)
            tuneEventItem.withAttribute1(item.catalogueID)
            tuneEventItem.withAttribute2(item.SKU)
            tuneEventItem.withUnitPrice(item.unitPrice)
            tuneEventItem.withQuantity(item.quantity)
            eventItems.add(tuneEventItem)
        }

        val event = TuneEvent("checkout_initiated")
        event.withEventItems(eventItems)
        event.withAdvertiserRefId(transaction.orderID)
        event.withCurrencyCode(transaction.currencyCode)
        event.withRevenue(transaction.value)
        event.withAttribute1(transaction.customerType)
        event.withAttribute2(transaction.accountType)
        event.withAttribute3(transaction.paymentType)

        trackEvent(event)
    }

    /**
     * Uses the same item and attribute layout as logCheckoutInitiated, but reads the product
     * fields from the CommerceTransaction items. This keeps purchase and checkout_initiated
     * comparable field for field.
     */
    override fun logCheckoutComplete(transaction: CommerceTransaction) {
        val eventItems = arrayListOf<TuneEventItem>()

        for (item in transaction.items) {
            val product = item.product
            val tuneEventItem = TuneEventItem(product.name)
            tuneEventItem.withAttribute1(product.id)
            tuneEventItem.withAttribute2(product.sku)
            tuneEventItem.withUnitPrice(product.price)
            tuneEventItem.withQuantity(item.quantity)
            eventItems.add(tuneEventItem)
        }

        val event = TuneEvent("purchase")
        event.withEventItems(eventItems)
        event.withAdvertiserRefId(transaction.orderID)
        event.withCurrencyCode(transaction.currency)
        event.withRevenue(transaction.total)
        event.withAttribute1(transaction.customerStatus)
        event.withAttribute2(transaction.accountType)
        event.withAttribute3(transaction.paymentType)

        trackEvent(event)
    }

    /**
     * Carries only the item list, with no revenue, currency or order reference.
     */
    override fun logAddedToBasket(content: ContentWebEvent) {
        val event = TuneEvent("add_to_cart")
        val eventItems = arrayListOf<TuneEventItem>()

        for (item in content.productData) {
            val tuneEventItem = TuneEventItem(item.itemName)
            tuneEventItem.withAttribute1(item.catalogueID)
            tuneEventItem.withAttribute2(item.SKU)
            tuneEventItem.withUnitPrice(item.unitPrice)
            tuneEventItem.withQuantity(item.quantity)
            eventItems.add(tuneEventItem)
        }

        event.withEventItems(eventItems)

        trackEvent(event)
    }

    /**
     * Uses the same item mapping as add_to_cart, recorded under content_view.
     */
    override fun logProductViewed(content: ContentWebEvent) {
        val event = TuneEvent("content_view")
        val eventItems = arrayListOf<TuneEventItem>()

        for (item in content.productData) {
            val tuneEventItem = TuneEventItem(item.itemName)
            tuneEventItem.withAttribute1(item.catalogueID)
            tuneEventItem.withAttribute2(item.SKU)
            tuneEventItem.withUnitPrice(item.unitPrice)
            tuneEventItem.withQuantity(item.quantity)
            eventItems.add(tuneEventItem)
        }

        event.withEventItems(eventItems)

        trackEvent(event)
    }

    override fun logRegistration(user: RegistrationWebEvent) {
        // The email is set on the tracker before the registration event is measured.
        tracker?.setUserEmail(user.email)
        val event = TuneEvent("registration")
        event.withAttribute1(user.customerType)
        event.withAttribute2(user.accountType)

        trackEvent(event)
    }

    /**
     * All logging methods funnel through here. When getUser returns null, setUserId is skipped and
     * the tracker's id is left untouched.
     */
    fun trackEvent(event: TuneEvent) {
        sessionRepository.getUser()?.run {
            tracker?.setUserId(id)
        }

        tracker?.measureEvent(event)
    }

    override fun logInstall(referrer: String) {
        // Builds the install-referrer broadcast intent with the given referrer extra and passes it
        // straight to TuneTracker.onReceive. The SDK then processes it as if the broadcast had
        // arrived.
        TuneTracker().onReceive(context, Intent("com.android.vending.INSTALL_REFERRER").also {
            it.putExtra("referrer", referrer)
        })
    }

    override fun setScreenName(name: String) {
        backgroundSessionSource = name
    }

    /**
     * BACKGROUND sends End Session and ACTIVE sends Start Session. For example, after
     * setScreenName("Basket"), moving to the background sends End Session with attribute1 set to
     * "Basket".
     */
    override fun logSessionStatusChange(sessionStatus: SessionEventType.SessionStatus) {
        when (sessionStatus.status) {
            SessionEventType.SessionStatus.StatusType.BACKGROUND -> {
                TuneEvent("End Session").also {
                    it.withAttribute1(backgroundSessionSource)
                    trackEvent(it)
                }
            }
            SessionEventType.SessionStatus.StatusType.ACTIVE -> {
                TuneEvent("Start Session").also {
                    it.withAttribute1(activeSessionSource)
                    trackEvent(it)
                }
            }
        }
    }
}
