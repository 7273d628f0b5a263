/*
 * Builds analytics payloads for product clicks, department clicks and department views. Each
 * payload is a bundle keyed by the public constants, with the private event name stored under
 * EVENT.
 */
package com.garbelio.domain.analytics

import androidx.core.os.bundleOf

/**
 * Has no instance state; all factories live in the companion.
 */
class CriteoEvent {
    companion object {
        /**
         * Key under which each factory stores its event name.
         */
        const val EVENT: String = "event"
        private const val CRITEO_ITEM_CLICKED = "criteo_product_onclick"
        const val CRITEO_CATEGORY: String = "Criteo"
        const val SCREEN_POSITION = "screen_position"
        const val PRODUCT_SKU = "product_sku"
        const val LOCATION = "location"
        const val LOCATION_HOME = "location_home"
        private const val DEPARTMENT_ITEM_CLICKED = "department_onclick"
        private const val DEPARTMENT_ITEM_ONVIEW = "department_onview"
        const val DEPARTMENT_NAME = "department_name"

        /**
         * Arguments are stored as given, without checks; for example ("2","SKU1",LOCATION_HOME)
         * yields event=criteo_product_onclick, screen_position=2, product_sku=SKU1,
         * location=location_home.
         */
        fun criteoItemClicked(
            screen_pos: String,
            product_sku: String,
            location: String
        ): CriteoPayload = CriteoPayload(
            bundleOf(
                Pair(EVENT, CRITEO_ITEM_CLICKED),
                Pair(SCREEN_POSITION, screen_pos),
                Pair(PRODUCT_SKU, product_sku),
                Pair(LOCATION, location)
            )
        )

        /**
         * Same shape as the click payload, but keyed by DEPARTMENT_NAME instead of PRODUCT_SKU.
         */
        fun departmentItemClicked(screen_pos: String, department_name: String, location: String): CriteoPayload {
            return CriteoPayload(
                bundleOf(
                    Pair(EVENT, DEPARTMENT_ITEM_CLICKED),
                    Pair(SCREEN_POSITION, screen_pos),
                    Pair(DEPARTMENT_NAME, department_name),
                    Pair(LOCATION, location)
                )
            )
        }

        /**
         * Differs from departmentItemClicked only in the event name.
         */
        fun departmentItemViewed(screen_pos: String, department_name: String, location: String): CriteoPayload {
            return CriteoPayload(
                bundleOf(
                    Pair(EVENT, DEPARTMENT_ITEM_ONVIEW),
                    Pair(SCREEN_POSITION, screen_pos),
                    Pair(DEPARTMENT_NAME, department_name),
                    Pair(LOCATION, location)
                )
            )
        }
    }
}
