/*
 * DeviceStatusModel recomputes both answers on every call, so enrolment changes show without
 * restarting.
 */
package com.garbelio.domain.model.application

/**
 * What the device can do for sign-in.
 */
interface IDeviceStatusModel {
    /** Whether a strong biometric is enrolled and usable. */
    val supportsBiometrics: Boolean

    fun getBiometricCapability(): BiometricCapability
}
