/*
 * Pairs a key with its data and a type, all held as strings.
 */
package com.melrevia.devconfig.model

data class PrefData(
    val key: String,
    val data: String,
    val type: String
)
