/*
 * Models a labelled list of loyalty entries. Each entry has summary text, terms, benefit rows, a
 * linked offer that reuses OffersDTO.Content, and an opt-in status. Every field has a default, so
 * an empty constructor call gives empty strings and lists and an inactive opt-in.
 */
package com.garbelio.services.offers.model

data class LoyaltiesDTO(
    val label: String = "",
    val content: List<Content> = emptyList()
) {
    data class Content(
        val summary: String = "",
        val summaryTandC: String = "",
        val benefits: List<Benefits> = emptyList(),
        val offer: OffersDTO.Content = OffersDTO.Content(),
        val optInStatus: OptInStatus = OptInStatus()
    ) {
        data class Benefits(
            val icon: String = "",
            val title: String = "",
            val body: String = ""
        )

        data class OptInStatus(
            val status: String = "",
            val statusChangeTime: String = "",
            val active: Boolean = false,
            val estimatedActivationTime: String = ""
        )
    }
}
