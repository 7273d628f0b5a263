/*
 * Contract for Facebook reporting of the current screen name, session status changes, product
 * views, basket additions and completed checkouts.
 */
package com.melrevia.events.services

import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.events.SessionEventType
import com.melrevia.webview.model.ContentWebEvent

interface IFacebookAnalyticsLogger {
    fun setScreenName(name: String)
    /**
     * Takes only the SessionStatus part of SessionEventType.
     */
    fun logSessionStatusChange(sessionStatus: SessionEventType.SessionStatus)
    fun logProductViewed(content: ContentWebEvent)
    fun logAddedToBasket(content: ContentWebEvent)
    fun logCheckoutComplete(transaction: CommerceTransaction)
}
