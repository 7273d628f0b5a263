package com.melrevia.authentication.presentation.dialog

import com.melrevia.coordinator.navigation.CoordinatorEvent

/**
 * Events the fingerprint dialog sends to the coordinator that presented it.
 */
sealed class FingerprintAuthCoordinatorEvents : CoordinatorEvent {
    /**
     * The fingerprint sign-in was cancelled or failed, so the password sign-in runs instead and
     * hands the redirect on.
     */
    data class LoginRequired(val redirect: String) : FingerprintAuthCoordinatorEvents()
}
