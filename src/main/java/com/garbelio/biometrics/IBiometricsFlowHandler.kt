/*
 * Contract for supplying an authenticator and starting biometric or login flows.
 */
package com.garbelio.biometrics

interface IBiometricsFlowHandler {

    fun setAuthenticator(authenticator: IBiometricsAuthenticator)

    suspend fun presentBiometricAuthentication(mode: BiometricsValidationMode, redirect: String?, originator: String)

    suspend fun launchAuthentication(redirect: String? = "")

}
