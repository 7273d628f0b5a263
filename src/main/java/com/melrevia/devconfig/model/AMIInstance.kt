/*
 * Describes one instance; only apiUrl can be reassigned, while the other fields stay fixed after
 * construction.
 */
package com.melrevia.devconfig.model

data class AMIInstance(
    val label: String,
    var apiUrl: String,
    val cuiUrl: String = "",
    val isProdEnvironment: Boolean,
    val requiresSecureHeaders: Boolean = false,
)
