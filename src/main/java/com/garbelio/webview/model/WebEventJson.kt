package com.garbelio.webview.model

/**
 * One product of a page event as Moshi writes it: its catalogue id and quantity.
 */
data class WebEventJson(
    val catalogueID: String,
    val quantity: Int
)
