/*
 * Models one labelled group of cards; Moshi maps the JSON label field onto name.
 */
package com.melrevia.home.model

import com.squareup.moshi.Json

class CardHolder(
    val type: String,
    @Json(name = "cardHolderLabel") val name: String = "",
    private val carouselCards:List<Card>? = null,
    private val featureCards:List<Card>? = null,
    private val productCards:List<Card>? = null
) {


    /**
     * Returns the first non-null list in carousel, feature, product order, or an empty list when
     * all three are null.
     */
    val cards:List<Card>
        get() = carouselCards
            ?: featureCards
            ?: productCards
            ?: listOf()
}
