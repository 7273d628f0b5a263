/*
 * Mutable holder for a promo's details, with the code and its dates kept as raw strings.
 */
package com.melrevia.promo.model

data class PromoSummary(
    var expires: String? = "",
    var period: String = "",
    var code: String = "",
    var exclusions: String = "",
    var type: String = "",
    var title: String = "",
    var termsAndConditions: String = "",
    var codeTitle: String = "",
    var category: String = "",
    var starts: String = ""
)
