package com.garbelio.login.ui.biometrics

/**
 * The onboarding screen's texts for one biometric capability; empty when the device has none.
 */
data class BiometricsState(
    val title: String = "",
    val body: String = "",
    val positiveLabel: String = ""
)
