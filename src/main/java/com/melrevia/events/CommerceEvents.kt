/*
 * Names the commerce event and wraps each commerce kind in a CommercePayload, so all three kinds
 * travel under one name.
 */
package com.melrevia.events

import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.garbelio.events.Event

class CommerceEvents {
    companion object {
        /**
         * The send and observe helpers both use this one name, which is why their payloads meet.
         */
        val COMMERCE_EVENT = Event.Name("CommerceEvent")

        fun checkoutComplete(transaction: CommerceTransaction) = CommercePayload(CommerceEventType.CheckoutComplete(transaction))

        fun checkoutInitiated(transaction: CheckoutWebEvent) = CommercePayload(CommerceEventType.CheckoutInitiated(transaction))

        fun addedToBasket(transaction: ContentWebEvent) = CommercePayload(CommerceEventType.AddedToBasket(transaction))
    }
}
