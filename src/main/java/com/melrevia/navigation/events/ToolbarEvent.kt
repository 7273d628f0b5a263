/*
 * Defines one event name shared by all toolbar interactions, plus a prebuilt payload for each
 * toolbar button. The payloads share the same category and action strings and differ only in their
 * label.
 */
package com.melrevia.navigation.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class ToolbarEvent {

    companion object {

        private const val CATEGORY = "Real Estate"
        private const val ACTION = "Header"

        /**
         * The helpers in ToolbarEventKt send and observe every payload below under this one name.
         */
        val TOOLBAR_EVENT = Event.Name("ToolbarEvent")
        val MENU_SELECTED = GenericPayload(CATEGORY, ACTION, "Menu")
        val BASKET_SELECTED = GenericPayload(CATEGORY, ACTION, "Basket")
        val SAVE_FOR_LATER_SELECTED = GenericPayload(CATEGORY, ACTION, "Save For Later")
        val SEARCH_SELECTED = GenericPayload(CATEGORY, ACTION, "Search")
        val BACK_SELECTED = GenericPayload(CATEGORY, ACTION, "Back")
    }
}
