/*
 * Holds one toggle; value and isOverridden are var so they can change after creation, while the
 * descriptive fields stay fixed.
 */
package com.melrevia.devconfig.model

data class FeatureToggle(
    val name: String = "",
    val description: String = "",
    val key: String = "",
    val defaultActiveBlock: String = "",
    var value: Boolean = false,
    var isOverridden: Boolean = false
)
