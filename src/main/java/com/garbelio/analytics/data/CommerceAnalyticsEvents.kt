/*
 * Shopping events that wrap the web layer's payloads or, for a completed order, a
 * CommerceTransaction, which AwinAnalyticsAPI.checkoutComplete reads.
 */
package com.garbelio.analytics.data

import com.garbelio.data.commerce.CommerceTransaction
import com.garbelio.domain.analytics.AddPaymentInfoWebEvent
import com.garbelio.domain.analytics.AddShippingInfoEvent
import com.garbelio.domain.analytics.CheckoutWebEvent
import com.garbelio.domain.analytics.ContentWebEvent
import com.garbelio.domain.analytics.ItemWebEvent
import com.garbelio.domain.analytics.SelectItemWebEvent
import com.garbelio.domain.analytics.ViewBasketWebEvent

/**
 * content is nullable, so handlers of this event must allow null; as a plain class it compares by
 * identity.
 */
class BasketAnalyticsEvent(event: ContentWebEvent?) : AnalyticsEvent() {
    val content = event
}

data class ProductViewedAnalyticsEvent(val content: ContentWebEvent) : AnalyticsEvent()

data class CheckoutAnalyticsEvent(val transaction: CheckoutWebEvent) : AnalyticsEvent()

data class TransactionAnalyticsEvent(val transaction: CommerceTransaction) : AnalyticsEvent()

data class RemoveFromBasketAnalyticsEvent(val content: ItemWebEvent) : AnalyticsEvent()

data class ViewBasketAnalyticsEvent(val content: ViewBasketWebEvent) : AnalyticsEvent()

data class SelectItemAnalyticsEvent(val content: SelectItemWebEvent) : AnalyticsEvent()

/**
 * Plain class like the one below: content only copies payload, and equality is by identity.
 */
class AddShippingInfoEventAnalyticsEvent(payload: AddShippingInfoEvent) : AnalyticsEvent() {
    val content = payload
}

class AddPaymentInfoAnalyticsEvent(payload: AddPaymentInfoWebEvent) : AnalyticsEvent() {
    val content = payload
}
