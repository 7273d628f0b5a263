package com.melrevia.recentlyviewed.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

@Suppress("PrivatePropertyName")
class RecentlyViewedProductEvents {
    companion object {

        private const val CATEGORY = "Real Estate"
        private const val ACTION = "Recently Viewed"

        /**
         * Sender and observer extensions use this one name, so renaming it changes both sides
         * together.
         */
        val RECENTLY_VIEWED_PRODUCT_EVENT = Event.Name("RecentlyViewedProductEvent")

        /**
         * Both payloads share CATEGORY and ACTION and differ only in label, so a consumer
         * tells swipes from product taps by label alone.
         */
        val SWIPED = GenericPayload(
                category = CATEGORY,
                action = ACTION,
                label = "Swipe"
        )

        val CLICKED = GenericPayload(
                category = CATEGORY,
                action = ACTION,
                label = "Product"
        )
    }
}
