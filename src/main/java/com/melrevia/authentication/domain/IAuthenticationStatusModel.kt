package com.melrevia.authentication.domain

/**
 * Both properties are computed on every read, so callers should not expect cached values.
 */
interface IAuthenticationStatusModel {
    /**
     * Checks if the device supports any device authentication by:
     * - Checking if the device has a secure lock screen set up via the systems KeyguardManager
     * - Checking if android supports fingerprint scanners (API 23+)
     * - Checking if the android application has permission to use fingerprint authentication
     * - Checking if the hardware exists and has at least one fingerprint enrolled
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val deviceSupportsTouch: Boolean

    /**
     * Checks if touch ID is available by:
     * - Calling [deviceSupportsTouch] to see if the device supports generic touch ID
     * - Checks if touchID is in the feature list from the remote configuration
     */
    val touchFeatureAvailable: Boolean
}
