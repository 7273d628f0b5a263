/*
 * An offer with defaults for every field, so a partly filled reply still builds one; theme and
 * prompt stay null when absent.
 */
package com.garbelio.domain.model.offers

import java.util.Date

/**
 * One offer: its colours, its details, the prompt that advertises it and its type.
 */
data class OfferContent(
    val theme: Theme? = null,
    val detail: Details = Details(),
    val prompt: Prompt? = null,
    val type: OfferType = OfferType.EXCLUSIVE
) {
    data class Theme(
        val textColour: String = "",
        val backgroundColour: String = ""
    )

    /**
     * Every field defaults to empty except expires, which may be null; this string type is
     * separate from the OfferType on the outer class.
     */
    data class Details(
        val id: String = "",
        val title: String = "",
        val promotionalText: String = "",
        val bannerImage: String = "",
        val expires: Date? = null,
        val period: String = "",
        val icon: String = "",
        val code: String = "",
        val codeTitle: String = "",
        val exclusions: String = "",
        val type: String = "",
        val terms: String = "",
        val category: String = "",
        val action: Action = Action()
    ) {
        data class Action(
            val label: String = "",
            val deepLink: String = ""
        )
    }
}
