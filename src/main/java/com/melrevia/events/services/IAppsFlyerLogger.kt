/*
 * Contract for reporting installs, searches, product, category and department views, basket
 * additions, checkouts, logins, registrations and push opt-in to AppsFlyer.
 */
package com.melrevia.events.services

import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.RegistrationWebEvent

interface IAppsFlyerLogger {
    /**
     * The referrer is nullable, so implementations must handle an install that has no referrer.
     */
    fun logInstall(referrer: String?)
    fun logSearchQuery(query: String)
    fun logProductViewed(content: ContentWebEvent)
    fun logCategoryViewed(department: String, category: String)
    fun logDepartmentViewed(department: String)
    fun logAddedToBasket(content: ContentWebEvent)
    /**
     * Checkout start takes the web event, while completion takes a CommerceTransaction.
     */
    fun logCheckoutInitiated(transaction: CheckoutWebEvent)
    fun logCheckoutComplete(transaction: CommerceTransaction)
    fun logLogIn(method: String, id: String)
    fun logRegistration(user: RegistrationWebEvent)
    fun logPushOptIn(optIn: Boolean)
}
