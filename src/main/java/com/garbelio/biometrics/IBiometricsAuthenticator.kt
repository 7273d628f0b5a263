/*
 * Callers pass a BiometricsValidationMode and receive a BiometricsAttemptResult for that attempt.
 */
package com.garbelio.biometrics

/**
 * Shows the biometric prompt and, in sign-in mode, signs in with the stored token.
 */
interface IBiometricsAuthenticator {

    fun isAuthenticating(): Boolean

    /**
     * Suspends until the attempt ends, so it can only be called from a coroutine or another
     * suspend function.
     */
    suspend fun authenticate(mode: BiometricsValidationMode, redirect: String, originator: String): BiometricsAttemptResult
}
