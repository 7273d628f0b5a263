/*
 * Payload of an item selection: currency plus the selected basket items.
 */
package com.garbelio.domain.analytics

data class SelectItemWebEvent(
    val currency: String = "",
    val items: List<ItemWebEvent> = listOf()
)
