/*
 * Forwards a subset of app analytics events to Solraren's static calls. Native and web navigation
 * both pass only the screen name, and checkout completion passes a Transaction built from the
 * order subtotal and id. Consent changes call Solraren with the application context. onAppStart
 * delegates to optIn, so each app start makes the same call as an explicit opt-in.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import com.solraren.android.Solraren
import com.solraren.android.api.model.Transaction
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebNavigation
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SolraRenAnalyticsSDK @Inject constructor(
    @AppContext private val context: Context,
) : IConsentSDK, IConsentController, IAnalyticsAppStart,
    IAnalyticsNavigation, IAnalyticsCheckoutComplete, IAnalyticsWebNavigation {
    override val consentSDKId: ConsentSDK = ConsentSDK.SolraRenService

    /**
     * Native and web navigation are handled identically; the category of a native event is not
     * sent.
     */
    override fun logNavigation(event: NativeNavigationAnalyticsEvent) {
        Solraren.m(event.screen)
    }

    override fun logNavigation(event: WebNavigationAnalyticsEvent) {
        Solraren.m(event.screen)
    }

    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        // The subtotal is paired with the fixed currency code "GBP" and the order id. The result
        // of the .a, .e and .d chain is passed to Solraren.l.
        Solraren.l(Transaction.a(event.transaction.subtotal, "GBP")
            .e(event.transaction.orderID)
            .d())
    }

    /**
     * No stored consent is checked here, so each app start takes the optIn path.
     */
    override fun onAppStart(event: AppStartAnalyticsEvent) {
        optIn()
    }

    override fun optIn() {
        // The SolraRen id is logged right after opting in.
        Solraren.j(context)
        logDebug(logTag(this), "SolraRen id ${Solraren.i()}")
    }

    /**
     * Uses the same application context that optIn passes.
     */
    override fun optOut() {
        Solraren.k(context)
    }
}
