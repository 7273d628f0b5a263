package com.garbelio.login

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.injection.PlatformModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// G10: biometrics onboarding after sign-in, its decline information, and the prompt
// (BiometricsFlowHandler, BiometricsAuthenticator) leading to token sign-in, from program G's start
class BiometricsSignInTest : AccountSignInTest() {

    private val optedIn get() = PlatformModule.provideAppPreferences(context).getBoolean(SessionRepository.SYS_KEY_TOUCH_ID_OPT_IN, false)

    /** The site sends the page to its sign-in page (the web session has ended). */
    private fun sessionEnds() {
        val page = accountPage()
        val login = Uri.parse(page.url).buildUpon().path("/account/login.page").build()
        page.webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = login
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    // G10: the onboarding's button switches biometrics on (the prompt authorises them, after one
    // finger it did not recognise); once the web session ends, the finger signs in again with the
    // stored token
    @Test
    fun g10_theOnboardingSwitchesBiometricsOnAndTheFingerSignsInAgain() {
        enrolBiometrics()
        start()
        signIn()
        advanceUntil { modalRoute == "biometrics_onboarding_route" }
        rule.onNodeWithTag("positive_button").performClick()
        acceptFinger(afterARejection = true)
        advanceUntil { optedIn }
        val token = user.encryptedToken
        assertTrue(token.isNotEmpty())

        sessionEnds()
        acceptFinger()
        advanceUntil { user.encryptedToken != token && has(hasTestTag("authentication_required_sign_in_button")).not() }
        assertEquals("account_screen", route)
        assertEquals("100001", user.profileID)
        assertNotEquals("", user.encryptedToken)
    }

    @Test
    fun decliningTheOnboardingShowsTheDeclineInformation() {
        enrolBiometrics()
        start()
        signIn()
        advanceUntil { modalRoute == "biometrics_onboarding_route" }
        rule.onNodeWithTag("negative_button").performClick()
        advanceUntil { modalRoute == "biometrics_decline_info_route" }
        rule.onNodeWithTag("biometrics_confirmation_declined_confirmation").performClick()
        advanceUntil { modalRoute == "main_screen_route" }
        assertFalse(optedIn)
    }
}
