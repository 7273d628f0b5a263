/*
 * Decides what follows a biometric attempt. In sign-in mode a success opens the returned modal
 * route and may refresh or onboard the biometric token, while a failure or reset falls back to the
 * login route. setAuthenticator must run first or presentBiometricAuthentication does nothing.
 * launchAuthentication picks between the biometric prompt and login, and all navigation uses the
 * repository's modal NavController, so nothing opens while it is null.
 */
package com.garbelio.biometrics

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.garbelio.domain.extensions.isValidRedirectPath
import com.melrevia.account.repository.UserDetails
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel

class BiometricsFlowHandler(

    private val sessionRepository: SessionRepository,

    private val deviceStatusModel: IDeviceStatusModel,

    private val applicationStatusModel: IApplicationStatusModel,

    private val navigationRepository: INavigationRepository

) : IBiometricsFlowHandler {

    /**
     * Stays uninitialised until setAuthenticator runs; presentBiometricAuthentication checks this
     * and returns quietly instead of throwing.
     */
    lateinit var biometrics: IBiometricsAuthenticator

    override fun setAuthenticator(authenticator: IBiometricsAuthenticator) {

        biometrics = authenticator

    }

    private fun presentLoginFlow(redirect: String?, biometricFailed: Boolean) {

        logDebug(logTag(), "BioMetricsFlowHandler -> presentLoginFlow redirectUrl = $redirect && biometricFailed = $biometricFailed")

        val loginUrl: String = buildLoginPathWithRedirectUrl(redirect.orEmpty(), biometricFailed)
        val modalNavController: NavController? = navigationRepository.modalNavController
        val currentDestination: NavDestination? = modalNavController?.currentDestination

        // Only navigate when the login screen is not already showing
        if (modalNavController != null && currentDestination?.route != loginUrl) {

            modalNavController.navigate(loginUrl)

        }

    }

    private fun navigateToRedirectPath(redirectPath: String) {

        // An invalid path leaves both the screen and the stored requesting path untouched.
        if (redirectPath.isValidRedirectPath()) {

            navigationRepository.modalNavController?.let { navController: NavController ->

                navController.navigate(buildModalUrl(redirectPath))

            }

            // Runs after the let, so the requesting path is cleared even when no modal controller
            // exists and nothing was opened.
            sessionRepository.setRequestingPath("")

        }

    }

    private fun refreshBiometricToken() {

        sessionRepository.getUser()?.let { userModel: UserDetails ->

            val isUserLocked: Boolean = userModel.locked

            val userToken: String = userModel.token.orEmpty()

            // A locked user, a device without biometric support or a missing or empty token ends
            // the refresh here.
            if (!isUserLocked && deviceStatusModel.supportsBiometrics && userToken.isNotEmpty()) {

                // The check with false is tried first, and the check with true is consulted only
                // when it fails, so at most one branch runs.
                if (sessionRepository.isTouchOptedIn(userModel.id, false)) {

                    sessionRepository.saveToken()

                } else if (sessionRepository.isTouchOptedIn(userModel.id, true)) {

                    val hasBiometricTokenAvailable: Boolean = sessionRepository.encryptedToken.isNotEmpty()

                    // With no stored encrypted token the user is sent to onboarding, which is
                    // further gated by shouldShowBiometricPrompt.
                    if (!hasBiometricTokenAvailable) {

                        showBiometricsOnboarding()

                    }

                }

            }

        }

    }

    override suspend fun presentBiometricAuthentication(mode: BiometricsValidationMode, redirect: String?, originator: String) {

        // With no authenticator, or while a prompt is already running, the call returns without
        // navigating.
        if (this::biometrics.isInitialized) {

            if (!biometrics.isAuthenticating()) {

                // A null redirect is handed over as an empty string; on success the path to open
                // comes from the result, not from this argument.
                when (val authenticationResult: BiometricsAttemptResult = biometrics.authenticate(mode, redirect.orEmpty(), originator)) {

                    is BiometricsAttemptResult.CANCEL -> {

                    }

                    is BiometricsAttemptResult.FAIL -> {

                        // Outside sign-in mode a failure changes nothing.
                        if (mode == BiometricsValidationMode.SIGN_IN_MODE) presentLoginFlow(redirect, false)

                    }

                    is BiometricsAttemptResult.RESET -> {

                        // A reset differs from a failure only by passing biometricFailed true when
                        // building the login route.
                        if (mode == BiometricsValidationMode.SIGN_IN_MODE) presentLoginFlow(redirect, true)

                    }

                    is BiometricsAttemptResult.SUCCESS -> {

                        sessionRepository.biometricsSignOutMessage = false

                        if (mode == BiometricsValidationMode.SIGN_IN_MODE) {

                            // Navigation comes first, so an onboarding route opened by
                            // refreshBiometricToken is pushed on top of the redirect target.
                            navigateToRedirectPath(authenticationResult.redirectPath)

                            refreshBiometricToken()

                        } else {

                            // Outside sign-in mode a success picks a message resource by device
                            // capability, and NONE yields null.
                            val messageRef: Int? = when (deviceStatusModel.getBiometricCapability()) {

                                BiometricCapability.NONE -> null

                                BiometricCapability.FACE -> R.string.biometrics_face_message

                                BiometricCapability.FINGERPRINT -> R.string.biometrics_fingerprint_message

                                BiometricCapability.MULTIPLE -> R.string.biometrics_multiple_message

                            }

                            messageRef?.let { }

                        }

                    }

                }

            }

        }

    }

    override suspend fun launchAuthentication(redirect: String?) {

        // Biometrics are tried only when the device supports them and the session reports
        // biometric login in use. Otherwise the login route opens directly with biometricFailed
        // false, and the originator is always empty here.
        if (isBiometricLoginAvailable()) presentBiometricAuthentication(BiometricsValidationMode.SIGN_IN_MODE, redirect, "")

        else {

            presentLoginFlow(redirect, false)

        }

    }

    fun showBiometricsOnboarding() {

        if (applicationStatusModel.shouldShowBiometricPrompt()) {

            // Nothing opens while the modal controller is null, even when the prompt should show.
            navigationRepository.modalNavController?.navigate("biometrics_onboarding_route")

        }

    }

    fun isBiometricLoginAvailable() = deviceStatusModel.supportsBiometrics && sessionRepository.biometricLoginInUse()

}
