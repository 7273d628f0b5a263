/*
 * Pairs an intent name with a numeric confidence, which defaults to 0.0.
 */
package com.melrevia.cui.data

class IntentsInstance(
    val intent: String = "",
    val confidence: Double = 0.0
)
