/*
 * A labelled list of offers; summary may be null and content empty.
 */
package com.garbelio.domain.model.offers

data class OffersGroup(
    val label: String,
    val summary: String?,
    val content: List<OfferContent>
)
