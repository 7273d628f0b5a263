/*
 * Holds four beacon strings for one product; all default, so callers may pass any subset.
 */
package com.garbelio.domain.model.criteo

data class CriteoProductBeacons(
    val onLoadBeacon: String = "",
    val onViewBeacon: String = "",
    val onClickBeacon: String = "",
    val navigateBeacon: String = ""
)
