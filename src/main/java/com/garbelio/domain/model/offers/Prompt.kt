/*
 * An offer prompt's text and icon; its type defaults to null.
 */
package com.garbelio.domain.model.offers

data class Prompt(
    val title: String = "",
    val body: String = "",
    val icon: String = "",
    val note: String = "",
    val type: OfferType? = null
)
