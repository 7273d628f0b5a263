/*
 * Closed set of commerce event kinds, so a when over it can cover all three without an else
 * branch; each kind carries the data recorded for it.
 */
package com.melrevia.events

import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent

sealed class CommerceEventType {
    data class CheckoutComplete(val transaction: CommerceTransaction) : CommerceEventType()
    data class CheckoutInitiated(val transaction: CheckoutWebEvent) : CommerceEventType()
    data class AddedToBasket(val content: ContentWebEvent) : CommerceEventType()
}
