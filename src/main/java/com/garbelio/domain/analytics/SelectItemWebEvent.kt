package com.garbelio.domain.analytics

data class SelectItemWebEvent(
    val items: List<ItemWebEvent> = listOf()
)
