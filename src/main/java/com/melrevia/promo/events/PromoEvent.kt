/*
 * Defines the analytics payloads for the targeted-promo flow and helpers to send and observe them.
 * Every payload is sent and received under the single PROMO_EVENT name. Listeners therefore tell
 * events apart by the third payload field, and all payloads share one category and action.
 */
package com.melrevia.promo.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

class PromoEvent {
    companion object {
        /**
         * Sending and observing both use this one name, so any listener gets every promo payload.
         */
        val PROMO_EVENT = Event.Name("PromoEvent")

        private const val CATEGORY = "Real Estate"
        private const val ACTION_TARGETED_PROMO = "Targeted Promo"

        // Push promo events
        val USER_OPENED_PUSH = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Open Push Notification")

        // Promo events
        val USER_NAVIGATED_BACK = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Back")
        /**
         * The button and the selectable text both copy the code, but they send separate labels so
         * the two paths can be counted apart.
         */
        val USER_COPIED_CODE_BUTTON = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Copy Code")
        val USER_COPIED_CODE_TEXT = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Copy Text")
        val USER_CONTINUED_SHOPPING = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Continue Shopping")
        val PROMO_PROMPT_VISIBLE_TO_USER = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Promotion Visible")
        val USER_CLICKED_PROMO_PROMPT = GenericPayload(CATEGORY, ACTION_TARGETED_PROMO, "Promotion")
    }
}

/**
 * Sends the given payload under PROMO_EVENT, so callers never pass the event name themselves.
 */
fun IEventSender.sendPromoEvent(event: GenericPayload) {
    send(PromoEvent.PROMO_EVENT, event)
}

/**
 * Connects the handler only to PROMO_EVENT payloads of type GenericPayload. Keep the returned
 * EventStream to manage the subscription.
 */
fun IEventStreamConnection.observePromoEvent(handler: (Event.Payload<GenericPayload>) -> Unit): EventStream<GenericPayload> =
    this.connect(PromoEvent.PROMO_EVENT, GenericPayload::class, handler)
