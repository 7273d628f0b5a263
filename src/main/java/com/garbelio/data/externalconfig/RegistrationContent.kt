/*
 * Holds registration text as a list of bullet points plus one string, both empty by default.
 */
package com.garbelio.data.externalconfig

data class RegistrationContent (
    var bulletPoints: List<String> = emptyList(),
    val findOutMore: String = ""
)
