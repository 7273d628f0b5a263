/*
 * Contract for Firebase reporting of launches, searches, logins, registrations, push opt-in,
 * screen views, product and basket activity, checkouts and arbitrary keyed events.
 */
package com.melrevia.events.services

import android.app.Activity
import android.os.Bundle
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.RegistrationWebEvent

interface IFirebaseAnalyticsLogger {
    /**
     * The referrer is nullable, so a launch can be logged without one.
     */
    fun logLaunch(referrer: String?)
    fun logSearchQuery(query: String)
    fun logLogIn(method: String, id: String)
    fun logRegistration(user: RegistrationWebEvent)
    fun logPushOptIn(opt_in: Boolean)
    /**
     * A generic entry point that takes an event key and an Android Bundle of parameters.
     */
    fun logEvent(key: String, bundle: Bundle)
    /**
     * The activity is nullable here, unlike IGoogleAnalyticsLogger.logNavigation, which requires
     * an Activity.
     */
    fun logNavigation(screen: String, activity: Activity?)
    fun logProductViewed(content: ContentWebEvent)
    fun logAddedToBasket(content: ContentWebEvent)
    fun logCheckoutInitiated(transaction: CheckoutWebEvent)
    fun logCheckoutComplete(transaction: CommerceTransaction)
}
