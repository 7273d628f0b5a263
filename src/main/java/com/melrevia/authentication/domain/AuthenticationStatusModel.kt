/*
 * Decides whether fingerprint sign-in can be offered. deviceSupportsTouch checks the device and
 * the app, and touchFeatureAvailable adds a remote feature flag on top. Both are computed again on
 * each read, so they follow lock-screen, permission and enrollment changes.
 */
package com.melrevia.authentication.domain

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.injection.qualifier.AppContext

import javax.inject.Inject

class AuthenticationStatusModel @Inject constructor(@AppContext private val context: Context, val configRepository: ConfigurationRepository) : IAuthenticationStatusModel {

    override val deviceSupportsTouch: Boolean
        get() {
            //Checks if user has enabled pin, pattern or password based authentication
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            // A missing keyguard service gives null and so false. FingerprintManager only exists
            // from Android M.
            if (keyguardManager?.isKeyguardSecure == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without USE_FINGERPRINT granted, the getter falls through to false and never
                // touches the manager.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) ==  PackageManager.PERMISSION_GRANTED) {
                    val fingerprintManager = ContextCompat.getSystemService(context, FingerprintManager::class.java)
                    //Checks if the device has the fingerprint scanner and if it has at least one fingerprint enrolled
                    if (fingerprintManager?.isHardwareDetected == true && fingerprintManager.hasEnrolledFingerprints()) {
                        return true
                    }
                }
            }
            return false
        }
    /**
     * The flag must be exactly true, and a missing "touchID" key gives null. When the flag is off,
     * the && skips the device checks.
     */
    override val touchFeatureAvailable: Boolean
        get() = (configRepository.remoteConfiguration.features["touchID"] == true) && deviceSupportsTouch
}
