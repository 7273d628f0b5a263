/*
 * Forwards the app's analytics to Firebase Analytics through one FirebaseAnalytics instance
 * obtained when the singleton is built. Construction initializes Firebase and sets device-level
 * user properties before any event is logged; later calls only add the user id or the push opt-in
 * property. Most methods map a web or basket model onto a Bundle with fixed keys and log it under
 * a fixed event name, while logEvent normalizes a caller-supplied name. Launch logging routes the
 * referrer through the UTM helper, so one launch logs campaign_details and then app_open with the
 * same parameters.
 */
package com.melrevia.events.services

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.melrevia.account.repository.SessionRepository
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.extensions.getValueFromQueryString
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.ProductWebItem
import com.melrevia.webview.model.RegistrationWebEvent
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseSDK @Inject constructor (
    @AppContext context: Context,
    sessionRepository: SessionRepository
) : IFirebaseAnalyticsLogger {

    /**
     * Public so callers outside the interface can log directly; it is the same instance every
     * method here uses.
     */
    @Deprecated("Only for use in TrackingController, whilst migrating")
    val tracker = FirebaseAnalytics.getInstance(context);

    init {
        // Runs after the tracker field initializer, because property initializers and init blocks
        // execute in declaration order.
        FirebaseApp.initializeApp(context);
        tracker.setUserProperty("is_rooted", CommonUtils.isRooted().toString());
        tracker.setUserProperty("os_version", Build.VERSION.SDK_INT.toString());
        // Read once at construction, so a later change to the identifier is not reflected here.
        tracker.setUserProperty("uuid", sessionRepository.getUniqueIdentifier());
    }

    // Collects the non-empty UTM values and also logs them as a campaign event
    private fun firebaseUTMParameters(queryString: String?): Bundle {
        val params = Bundle()

        // The helper is called on a nullable string, and its result is only kept when non-empty,
        // so a missing key adds no entry.
        val usesource = queryString.getValueFromQueryString("utm_source")
        if (usesource.isNotEmpty())
            // Keys lose their utm_ prefix, e.g. a utm_source value of news is stored as
            // source=news.
            params.putString("source", usesource)

        val usecampaign = queryString.getValueFromQueryString("utm_campaign")
        if (usecampaign.isNotEmpty())
            params.putString("campaign", usecampaign)

        val usemedium = queryString.getValueFromQueryString("utm_medium")
        if (usemedium.isNotEmpty())
            params.putString("medium", usemedium)

        val useterm = queryString.getValueFromQueryString("utm_term")
        if (useterm.isNotEmpty())
            params.putString("term", useterm)

        val usecontent = queryString.getValueFromQueryString("utm_content")
        if (usecontent.isNotEmpty())
            params.putString("content", usecontent)

        // Logged even when no UTM value was found, which gives an empty campaign_details event.
        tracker.logEvent("campaign_details", params)
        return params
    }

    override fun logEvent(key: String, bundle: Bundle) {
        // Lowercases with the default locale and replaces only spaces, e.g. "Add To Basket"
        // becomes "add_to_basket".
        tracker.logEvent(key.lowercase(Locale.getDefault()).replace(" ", "_"), bundle)
    }

    override fun logNavigation(screen: String, activity: Activity?) {
        // A null activity skips screen logging silently.
        activity?.let { tracker.setCurrentScreen(it, screen, null) }
    }

    override fun logCheckoutInitiated(transaction: CheckoutWebEvent) {

        // Checkout start reports the amount under "price", while the completed purchase below uses
        // "value".
        val params = bundleOf(
            "currency" to transaction.currencyCode,
            "price" to transaction.value,
            "account_type" to transaction.accountType,
            "customer_type" to transaction.customerType,
            "payment_type" to transaction.paymentType
        )

        tracker.logEvent("begin_checkout", params)
    }

    override fun logCheckoutComplete(transaction: CommerceTransaction) {
        // customer_type comes from customerStatus here, not from a customerType field.
        val params = bundleOf(
            "currency" to transaction.currency,
            "value" to transaction.total,
            "account_type" to transaction.accountType,
            "customer_type" to transaction.customerStatus,
            "payment_type" to transaction.paymentType
        )

        tracker.logEvent("ecommerce_purchase", params)
    }

    override fun logAddedToBasket(content: ContentWebEvent) {
        // Logs one add_to_cart event per product, so two items give two events sharing the
        // currency, and an empty list logs nothing.
        for (item: ProductWebItem in content.productData) {
            val products = bundleOf(
                "currency" to content.currencyCode,
                "price" to item.unitPrice,
                "item_name" to item.itemName,
                "item_id" to item.SKU,
                "catalogue_id" to item.catalogueID,
                "quantity" to item.quantity
            )

            tracker.logEvent("add_to_cart", products)
        }
    }

    override fun logProductViewed(content: ContentWebEvent) {
        for (item: ProductWebItem in content.productData) {
            // Same shape as add_to_cart, but the unit price is reported under "value".
            val products = bundleOf(
                "currency" to content.currencyCode,
                "value" to item.unitPrice,
                "item_name" to item.itemName,
                "item_id" to item.SKU,
                "catalogue_id" to item.catalogueID,
                "quantity" to item.quantity
            )

            tracker.logEvent("view_item", products)
        }
    }

    override fun logLogIn(method: String, id: String) {
        // The user id is set before the login event is logged.
        tracker.setUserId(id)

        val params = bundleOf(
            "method" to method
        )

        tracker.logEvent("login", params)
    }

    override fun logRegistration(user: RegistrationWebEvent) {
        // The method is always "email", whatever the registration event holds.
        val params = bundleOf(
            "method" to "email",
            "account_type" to user.accountType
        )

        tracker.logEvent("sign_up", params)
    }

    override fun logPushOptIn(opt_in: Boolean) {
        // Only a user property is set, as the string "true" or "false"; no event is logged.
        tracker.setUserProperty("push_notification", opt_in.toString())
    }

    override fun logLaunch(referrer: String?) {
        // A null referrer is passed straight to the UTM helper.
        var params = firebaseUTMParameters(queryString = referrer)

        tracker.logEvent("app_open", params)
    }

    override fun logSearchQuery(query: String) {
        val params = bundleOf(
            "search_term" to query
        )

        tracker.logEvent("search", params)
    }
}
