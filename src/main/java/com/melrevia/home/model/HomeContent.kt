/*
 * Gives the home screen its carousel, feature and product card groups, picked by type from the
 * card holder list.
 */
package com.melrevia.home.model

class HomeContent(
    private val cardHolders:List<CardHolder> = listOf()
) {

    companion object {
        const val CAROUSEL_CARD_HOLDER_TYPE = "carouselCardHolder"
        const val FEATURE_CARD_HOLDER_TYPE = "featureCardHolder"
        const val PRODUCT_CARD_HOLDER_TYPE = "dynamicProductCardHolder"
    }

    /**
     * Takes the first holder whose type matches and ignores later duplicates. When none matches,
     * it returns a new empty holder of that type, so the result is never null; the getter builds
     * that holder again on each read.
     */
    val carouselCards:CardHolder
        get() = cardHolders.firstOrNull { it.type == CAROUSEL_CARD_HOLDER_TYPE }
            ?: CardHolder(type = CAROUSEL_CARD_HOLDER_TYPE)

    val featureCards:CardHolder
        get() = cardHolders.firstOrNull { it.type == FEATURE_CARD_HOLDER_TYPE }
            ?: CardHolder(type = FEATURE_CARD_HOLDER_TYPE)

    val productCards:CardHolder
        get() = cardHolders.firstOrNull { it.type == PRODUCT_CARD_HOLDER_TYPE }
            ?: CardHolder(type = PRODUCT_CARD_HOLDER_TYPE)
}
