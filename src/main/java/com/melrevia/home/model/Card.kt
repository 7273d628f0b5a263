package com.melrevia.home.model

/**
 * Data container for a single card
 */
data class Card(
    val title: String,
    val imageUrl: String,
    val linkUrl: String
)
