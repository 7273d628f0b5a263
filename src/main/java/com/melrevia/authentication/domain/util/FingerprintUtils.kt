package com.melrevia.authentication.domain.util

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal

import androidx.core.content.ContextCompat

import com.melrevia.injection.qualifier.AppContext

import javax.inject.Inject

/**
 * Used for scanning for fingerprints via a [FingerprintManager] object
 */
class FingerprintUtils @Inject constructor(@AppContext context: Context): FingerprintManager.AuthenticationCallback(), IBiometricUtils {
    /**
     * A non-null signal means a scan is in progress; it is cleared on error, success or stop.
     */
    private var cancellationSignal: CancellationSignal? = null
    private val fingerprintManager = ContextCompat.getSystemService(context, FingerprintManager::class.java)
    private var responseCallback: IBiometricUtils.Callback? = null
    /**
     * Marks a self-initiated cancel so the resulting error callback is not forwarded as an abort.
     */
    private var userCancelled = false

    /**
     * Starts listening for fingerprints
     *
     * @param callback Callback that is raised when an action is detected
     * @param cryptoObject Cryptographic object used for authentication
     */
    @Throws(SecurityException::class)
    override fun startListening(callback: IBiometricUtils.Callback, cryptoObject: FingerprintManager.CryptoObject?) {
        responseCallback = callback

        //Create the cancellation signal
        cancellationSignal = CancellationSignal()
        // Reset per scan, or a previous stop would suppress the abort of the next scan.
        userCancelled = false

        // Null manager means no scan starts and no callback is ever raised.
        fingerprintManager?.authenticate(cryptoObject, cancellationSignal, 0, this, null)
    }

    /**
     * Stops listening for fingerprints without aborting
     */
    override fun stopListening() {
        cancellationSignal?.let {
            //Listening process is running
            userCancelled = true
            it.cancel()
        }
        cancellationSignal = null
        // Cleared so any late callbacks from the cancelled scan reach nobody.
        responseCallback = null
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        //Signal the abort if the user has not cancelled it
        if (!userCancelled) {
            responseCallback?.onAbort(errString.toString())
        }
        // An error ends the scan; a new startListening is needed to listen again.
        cancellationSignal = null
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        //An error has occurred
        responseCallback?.onError(helpString.toString())
    }

    /**
     * A rejected finger is reported as a retryable error with no message, while scanning
     * continues.
     */
    override fun onAuthenticationFailed() {
        //A scan attempt has failed
        responseCallback?.onError(null)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        responseCallback?.onAuthenticated(result.cryptoObject)
        // Success ends the scan, so a later stopListening will not cancel anything.
        cancellationSignal = null
    }
}
