/*
 * Exposes the installed app's name and versions, its first-run, onboarding, biometrics and splash
 * state, and device-print creation.
 */
package com.garbelio.services.interceptor

import com.garbelio.data.externalconfig.VersionNumber

/**
 * The installed app's identity and its first-run, onboarding and splash state.
 */
interface IApplicationStatusModel {
    val appName: String
    val installedVersionNumber: VersionNumber
    val latestRegisteredVersion: VersionNumber
    var isAppFirstRun: Boolean
    val isVersionFirstRun: Boolean
    val isAutomationTest: Boolean
    val skipSplashScreenForAutomation: Boolean
    val hasSplashScreenFlowCompleted: Boolean
    /**
     * RequestDefaultsInterceptor adds each of these to every backend request, after its own
     * headers.
     */
    val customHeaders: Map<String, String>

    fun createDevicePrint(userAgent: String): String
    fun registerLatestVersion()
    fun onBoardingDisplayed()
    fun biometricsOnBoardingDisplayed(hasBeenDisplayed: Boolean)
    fun shouldShowBiometricPrompt(): Boolean
    fun splashScreenAnimationComplete()
    fun clear()
}
