package com.garbelio.data.externalconfig

/**
 * The app-update prompt; displayInterval is in seconds.
 */
data class UpdateMessage(
    val type: UpdateType = UpdateType.NONE,
    val header: String = "",
    val message: String = "",
    val primaryCTALabel: String = "",
    val secondaryCTALabel: String = "",
    val displayInterval: Long = 0L
)
