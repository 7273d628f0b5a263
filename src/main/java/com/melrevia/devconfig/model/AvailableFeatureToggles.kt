/*
 * Wraps the toggle list, which defaults to empty, so the class has a no-argument constructor.
 */
package com.melrevia.devconfig.model

data class AvailableFeatureToggles(
    val availableFeatureToggles: List<FeatureToggle> = listOf()
)
