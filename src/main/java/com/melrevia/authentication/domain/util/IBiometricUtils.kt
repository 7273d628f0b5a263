package com.melrevia.authentication.domain.util

import android.hardware.fingerprint.FingerprintManager

interface IBiometricUtils {
    /**
     * onAbort ends the attempt, onError allows another try, and onAuthenticated carries the crypto
     * object that was passed to startListening.
     */
    interface Callback {
        /**
         * Raised when authentication is received
         * @param authObject Cryptographic object returned by this callback
         */
        fun onAuthenticated(authObject: FingerprintManager.CryptoObject?)

        /**
         * Raised when the action should be cancelled
         * @param error Reason for the abortion. Intended for display to the user
         */
        fun onAbort(error: String)

        /**
         * Raised when a mild error occurs requiring the action to retry
         * @param error Reason for the error. Intended for display to the user
         */
        fun onError(error: String?)
    }

    /**
     * Starts listening for fingerprints
     *
     * @param callback Callback that is raised when an action is detected
     * @param cryptoObject Cryptographic object used for authentication
     */
    @Throws(SecurityException::class)
    fun startListening(callback: Callback, cryptoObject: FingerprintManager.CryptoObject?)

    /**
     * Stops listening for fingerprints without aborting
     */
    fun stopListening()
}
