package com.garbelio.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import backend.Backend
import com.garbelio.biometrics.BiometricsAttemptResult
import com.garbelio.biometrics.BiometricsValidationMode
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.login.ui.biometrics.BiometricsDeclineInfoScreen
import com.garbelio.login.ui.biometrics.BiometricsOnboardingScreen
import com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel
import com.garbelio.login.viewmodel.BiometricsOnboardingViewModel
import com.garbelio.screens.ProgramGScreens
import module.BiometricsModule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// G10: the biometrics onboarding screen's buttons: accepting asks the authenticator to authorise
// biometrics, declining replaces the onboarding with the decline information
@RunWith(RobolectricTestRunner::class)
class BiometricsOnboardingTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()

    @After
    fun close() = g.close()

    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun g10_acceptAsksForAuthorisationAndDeclineShowsTheDeclineInformation() {
        val asked = mutableListOf<BiometricsValidationMode>()
        val flowHandler = BiometricsModule().provideBiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation)
        // The host's prompt: the biometric hardware is not there, so it records what it is asked
        flowHandler.setAuthenticator(object : IBiometricsAuthenticator {
            override fun isAuthenticating() = false
            override suspend fun authenticate(mode: BiometricsValidationMode, redirect: String, originator: String) =
                BiometricsAttemptResult.CANCEL.also { asked += mode }
        })
        g.show(modalRoutes = mapOf(
            ONBOARDING to { _ ->
                val viewModel = remember {
                    BiometricsOnboardingViewModel(DeviceStatusModel(g.context), g.status, flowHandler, g.toolbar, g.secureScreen, g.navigation, g.session, g.analytics)
                }
                BiometricsOnboardingScreen(viewModel, BiometricCapability.FINGERPRINT)
            },
            DECLINE to { _ ->
                val viewModel = remember { BiometricsDeclineInfoViewModel(DeviceStatusModel(g.context), g.toolbar, g.navigation, g.analytics) }
                BiometricsDeclineInfoScreen(viewModel, BiometricCapability.FINGERPRINT)
            }
        )) {}

        rule.runOnIdle { g.navigation.modalNavController?.navigate(ONBOARDING) }
        rule.onNodeWithTag("positive_button").performClick()
        rule.waitForIdle()
        assertEquals(listOf(BiometricsValidationMode.AUTHORISE_MODE), asked)
        assertEquals("main_screen_route", g.modalRoute)

        rule.runOnIdle { g.navigation.modalNavController?.navigate(ONBOARDING) }
        rule.onNodeWithTag("negative_button").performClick()
        rule.waitForIdle()
        assertEquals(DECLINE, g.modalRoute)
        rule.onNodeWithTag("biometrics_confirmation_declined_confirmation").assertExists()
        assertEquals(1, asked.size)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()

        const val ONBOARDING = "biometrics_onboarding_route"
        const val DECLINE = "biometrics_decline_info_route"
    }
}
