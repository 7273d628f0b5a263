/*
 * Answers biometric questions from the androidx BiometricManager and the package manager's feature
 * flags, using the app context.
 */
package com.garbelio.domain.model.session

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.melrevia.injection.qualifier.AppContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per component.
 */
@Singleton
class DeviceStatusModel @Inject constructor(
    @AppContext private val context: Context
) : IDeviceStatusModel {

    /**
     * Read afresh each time; only BIOMETRIC_SUCCESS counts, so missing hardware or no enrolment
     * both give false.
     */
    override val supportsBiometrics: Boolean
        get() = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * The kinds of biometric sensor the device has, when biometrics can be used at all.
     */
    override fun getBiometricCapability(): BiometricCapability {
        // The feature flags are not consulted unless strong biometrics pass.
        if (!supportsBiometrics) return BiometricCapability.NONE
        val packageManager = context.packageManager
        val fingerprint = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        val face = packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
        // Both features give MULTIPLE; face alone gives FACE; fingerprint alone, or neither
        // feature, falls to FINGERPRINT.
        return when {
            fingerprint && face -> BiometricCapability.MULTIPLE
            face -> BiometricCapability.FACE
            else -> BiometricCapability.FINGERPRINT
        }
    }
}
