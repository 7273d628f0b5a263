/*
 * Models a labelled list of offers, each pairing its promotion details with an optional colour
 * theme and an optional PromptDTO. The nullable fields (summary, theme, prompt, expires, icon) can
 * be absent, and every other field defaults to an empty string. LoyaltiesDTO reuses Content as the
 * offer tied to each loyalty entry.
 */
package com.garbelio.services.offers.model

data class OffersDTO(
    val label: String = "",
    val summary: String? = null,
    val content: List<Content> = emptyList()
) {
    data class Content(
        val theme: Theme? = null,
        val promotion: Details = Details(),
        val prompt: PromptDTO? = null
    ) {
        data class Theme(
            val textColour: String = "",
            val backgroundColour: String = ""
        )

        data class Details(
            val id: String = "",
            val title: String = "",
            val promotionalText: String = "",
            val promotionalImage: String = "",
            val expires: String? = null,
            val period: String = "",
            val icon: String? = null,
            val code: String = "",
            val codeTitle: String = "",
            val exclusions: String = "",
            val type: String = "",
            val termsAndConditions: String = "",
            val category: String = "",
            val actionLabel: String = "",
            val actionUrl: String = ""
        )
    }
}
