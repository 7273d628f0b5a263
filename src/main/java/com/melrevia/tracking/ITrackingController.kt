/*
 * Declares the analytics calls made outside the events engine: app and SDK start-up, cookie setup,
 * events, screen views, product shares and the conversational flows. Implementations expose the
 * current screen name and the advertising identifier and flag as read-only properties.
 */
package com.melrevia.tracking

import android.app.Activity
import android.app.Application
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.webview.model.ShareButtonWebEvent

/**
 * Screen views and events sent straight to the analytics SDKs, beside the events engine.
 */
interface ITrackingController {

    /** Name of the last screen reported through [trackPageNavigation]. */
    val currentScreen: String
    val googleAdvertiserId: String
    val advertisingTrackingEnabled: Boolean

    fun activateApp(application: Application)
    /**
     * Takes an Activity rather than the Application, so it can only run once an activity exists.
     */
    fun initialiseTracking(activity: Activity)
    fun configureCookies()
    fun trackEvent(category: String, action: String, label: String)
    fun trackPageNavigation(category: String, name: String)
    fun trackProductShare(event: ShareButtonWebEvent)
    fun trackCUIFlow(flow: String)
    /**
     * conversationalTracking may be null.
     */
    fun trackEventCUIV2(category: String, action: String, conversationalTracking: ConversationalTracking?, conversationId: String)

    /**
     * A message id that is absent from CUI_TRACK_MESSAGE_IDS has no action to track it under.
     */
    companion object {
        /**
         * Chat message ids that end a conversation, with the action they are tracked under.
         */
        val CUI_TRACK_MESSAGE_IDS: Map<String, String> = mapOf(
            "orderTracked" to "Order Tracked",
            "paymentMade" to "Payment Made",
            "returnBooked" to "Return Booked",
            "handOff" to "Hand Off"
        )
    }
}
