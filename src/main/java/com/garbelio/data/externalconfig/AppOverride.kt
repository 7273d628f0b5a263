/*
 * Two override texts, each an empty string unless supplied.
 */
package com.garbelio.data.externalconfig

data class AppOverride(
    val suggestionsTitle: String = "",
    val invalidatedBiometrics: String = ""
)
