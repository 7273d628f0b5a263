/*
 * Bundles the top intent, the list of intents with confidences, and a GAInstance.
 */
package com.melrevia.cui.data

import com.melrevia.OpenClassOnDebug

@OpenClassOnDebug
class ConversationalTracking(
    val highestIntent: HighestIntentInstance,
    val intents: List<IntentsInstance> = listOf(),
    val ga: GAInstance
) {
    /**
     * Confidence level labels stored as plain lowercase strings.
     */
    companion object {
        const val CONFIDENCE_LEVEL_LOW = "low"
        const val CONFIDENCE_LEVEL_MEDIUM = "medium"
        const val CONFIDENCE_LEVEL_HIGH = "high"
    }
}
