/*
 * Constants for the added-to-basket modal: the event name shared by sender and observer, and
 * GenericPayload values built from category, action and label.
 */
package com.melrevia.products.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class AddedToBasketModalEvent {
    companion object {

        /**
         * Both sendAddToBasketModalEvent and observeAddToBasketModalEvents use this name, so
         * changing it changes both sides together.
         */
        val ADDED_TO_BASKET_EVENT = Event.Name("AddToBasketEvent")

        private const val CATEGORY = "UX"
        private const val ACTION = "Add To Basket Modal"
        private const val ADD_ON_ACTION = "Product add on sale"

        /**
         * Each payload is category UX, the modal action, and a label for how the modal was
         * dismissed or which button was used.
         */
        val BACKGROUND_TAPPED = GenericPayload(CATEGORY, ACTION, "Close Grey Area")
        val CLOSED_TAPPED = GenericPayload(CATEGORY, ACTION, "Close X")
        val SWIPED_AWAY = GenericPayload(CATEGORY, ACTION, "Close Swipe")
        val CONTINUE_TAPPED = GenericPayload(CATEGORY, ACTION, "Continue Shopping")
        val BASKET_TAPPED = GenericPayload(CATEGORY, ACTION, "Go To Basket")
        /**
         * These two payloads use a separate action for add-on product impressions and taps.
         */
        val PRODUCT_VISIBLE = GenericPayload(CATEGORY, ADD_ON_ACTION, "Product Visible")
        val PRODUCT_TAPPED = GenericPayload(CATEGORY, ADD_ON_ACTION, "Product Tapped")
    }
}
