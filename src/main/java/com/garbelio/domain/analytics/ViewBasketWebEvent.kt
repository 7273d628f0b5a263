/*
 * Holds a currency, a value and items, each defaulting to empty or zero.
 */
package com.garbelio.domain.analytics

data class ViewBasketWebEvent(
    val currency: String = "",
    val value: Double = 0.0,
    val items: List<ItemWebEvent> = listOf()
)
