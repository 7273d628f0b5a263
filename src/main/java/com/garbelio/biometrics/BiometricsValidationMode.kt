/*
 * Picks which flow IBiometricsAuthenticator.authenticate runs for one attempt.
 */
package com.garbelio.biometrics

/**
 * AUTHORISE_MODE confirms the user to switch biometrics on; SIGN_IN_MODE signs in with the stored token.
 */
enum class BiometricsValidationMode {
    AUTHORISE_MODE,
    SIGN_IN_MODE
}
