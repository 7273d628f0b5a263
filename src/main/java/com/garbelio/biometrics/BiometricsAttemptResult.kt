/*
 * A sealed set of outcomes, so a when over them can be exhaustive without an else branch.
 */
package com.garbelio.biometrics

/**
 * The outcome of one biometric attempt.
 */
sealed class BiometricsAttemptResult {
    /**
     * Only SUCCESS carries data; redirectPath is an empty string when no redirect is given.
     */
    class SUCCESS(val redirectPath: String = "") : BiometricsAttemptResult()
    object FAIL : BiometricsAttemptResult()
    object RESET : BiometricsAttemptResult()
    object CANCEL : BiometricsAttemptResult()
}
