/*
 * Follows the settings path while signed in: the account page's script bridge opens the security
 * settings, the biometrics row is switched on through the prompt, and sign out is confirmed in its
 * dialog. After sign out the test checks what must be gone: the profile ID, the SECURE_SESS cookie
 * in the session interceptor's header, the SECURITY_KEY alias in the Android keystore, and the
 * onboarding flag, read back as ApplicationStatusModel wanting the biometric prompt again.
 */
package com.garbelio.myaccount

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.login.AccountSignInTest
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.webview.script.WebViewJSInterface
import java.security.KeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// G11: the signed-out account screen, MyAccountScreen's web page, and AccountSettingsScreen's
// biometrics switch and sign out, from program G's start against the backend stand-in
class AccountSettingsTest : AccountSignInTest() {

    /**
     * A getter, so each poll reads the preferences afresh.
     */
    private val prefs get() = PlatformModule.provideAppPreferences(context)

    // G11: signed in, the account page opens the settings; their switch turns biometrics on (the
    // prompt authorises them) and sign out clears the user's data and returns to the signed-out screen
    @Test
    fun g11_theSettingsSwitchBiometricsOnAndSignOutReturnsToTheSignedOutScreen() {
        start()
        signIn()
        val page = accountPage()
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith(ACCOUNT_PATH))
        // Enrolled only after signIn, so the sign-in itself offers no biometrics onboarding and
        // the settings switch is the way in.
        enrolBiometrics()
        // the page opens the app's security settings through the bridge
        (shadowOf(page).getJavascriptInterface("Android") as WebViewJSInterface).loadScreen("security")
        advanceUntil { route == "account_settings_screen" }

        rule.onNodeWithText(context.getString(R.string.biometrics_title)).performClick()
        acceptFinger()
        advanceUntil { prefs.getBoolean(SessionRepository.SYS_KEY_TOUCH_ID_OPT_IN, false) }
        assertTrue(user.encryptedToken.isNotEmpty())
        // Switching biometrics on also leaves a SECURE_SESS cookie in the session interceptor's
        // header.
        assertTrue(activity.sessionInterceptor.getCookieHeader().contains("SECURE_SESS"))

        rule.onNodeWithText(context.getString(R.string.sign_out_title)).performClick()
        // the dialog shows its button labels uppercased
        val confirm = context.getString(R.string.sign_out_biometrics_dialog_confirm).uppercase()
        advanceUntil { has(hasText(confirm)) }
        assertTrue(has(hasText("Next time, you can sign in with your fingerprint or face.")))
        rule.onNodeWithText(confirm).performClick()
        // The home screen and an empty profile ID together mark the sign out as done.
        advanceUntil { route == "home_screen" && user.profileID.isEmpty() }
        // what SignOutUseCase clears: the secure session's cookie, the key and the onboarding's flag
        advanceUntil { !activity.sessionInterceptor.getCookieHeader().contains("SECURE_SESS") }
        // load(null) has to run before the keystore can be queried.
        assertFalse(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("SECURITY_KEY"))
        assertTrue(ApplicationStatusModel(context, prefs, DeviceStatusModel(context)).shouldShowBiometricPrompt())

        rule.onNodeWithTag("bottom_nav_my_account").performClick()
        // The account tab shows the sign-in-required button again, the signed-out account screen.
        advanceUntil { has(hasTestTag("authentication_required_sign_in_button")) }
        assertEquals("account_screen", route)
    }
}
