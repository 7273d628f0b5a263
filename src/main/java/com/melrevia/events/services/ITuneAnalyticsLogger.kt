/*
 * Contract covering screen names, installs, product views, basket additions, checkout start and
 * completion, registrations and session status changes.
 */
package com.melrevia.events.services

import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.events.SessionEventType
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.RegistrationWebEvent

/**
 * Tune events.
 */
interface ITuneAnalyticsLogger {
    fun setScreenName(name: String)
    /**
     * The referrer is non-null here, unlike IAppsFlyerLogger.logInstall and
     * IFirebaseAnalyticsLogger.logLaunch, which accept null.
     */
    fun logInstall(referrer: String)
    fun logProductViewed(content: ContentWebEvent)
    fun logAddedToBasket(content: ContentWebEvent)
    fun logCheckoutInitiated(transaction: CheckoutWebEvent)
    fun logCheckoutComplete(transaction: CommerceTransaction)
    fun logRegistration(user: RegistrationWebEvent)
    fun logSessionStatusChange(sessionType: SessionEventType.SessionStatus)
}
