/*
 * Pairs an intent name with its confidence level string; both default empty.
 */
package com.melrevia.cui.data

class HighestIntentInstance(
    val name: String = "",
    val confidenceLevel: String = ""
)
