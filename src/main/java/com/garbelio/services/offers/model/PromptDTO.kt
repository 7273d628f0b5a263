/*
 * Text and icon of a prompt attached to an offer, each defaulting to empty.
 */
package com.garbelio.services.offers.model

data class PromptDTO(
    val title: String = "",
    val body: String = "",
    val icon: String = "",
    val note: String = ""
)
