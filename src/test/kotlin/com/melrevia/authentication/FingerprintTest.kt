/*
 * Exercises fingerprint opt-in, enrolment and token sign-in against Robolectric's
 * ShadowFingerprintManager, which @Before gives hardware and one enrolled finger. The helpers
 * secure the device, sign in with a password, enrol through the account settings' biometrics
 * switch, and time the session out so that a page's sign-in request shows
 * FingerprintAuthenticationDialog. The tests call them in that order, then make the sensor succeed
 * or fail and check the session status, the saved encrypted token, the redirect and the activities
 * the program started.
 */
package com.melrevia.authentication

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.widget.TextView
import com.melrevia.R
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.account.LogInActivity
import com.melrevia.myaccount.viewmodel.AccountSettingsCoordinatorEvents
import com.melrevia.webview.viewmodel.WebCoordinatorEvent
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.SignInStatus
import com.melrevia.authentication.domain.AuthenticationStatusModel
import com.melrevia.authentication.presentation.FingerprintPromptActivity
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.utils.ServiceException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

// M10: from the start, fingerprint opt-in (FingerprintPromptActivity), enrolment and sign-in with
// the saved token (FingerprintAuthenticationDialog, CipherUtils, SignInWithTokenUseCase);
// Robolectric's fingerprint manager stands in for the sensor
class FingerprintTest : ProgramMTest() {

    private val program = ProgramM()
    private val app = program.app
    /**
     * Read through a getter, so every use goes to the program's current session.
     */
    private val session get() = program.session
    /**
     * Extracted from the app's own FingerprintManager, so whatever the test sets here is what the
     * app sees.
     */
    private val sensor get() = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
    private fun waitFor(done: () -> Boolean) = program.settle(done)

    @Before
    fun anEnrolledFinger() {
        sensor.setIsHardwareDetected(true)
        // One enrolled finger; the availability test sets this back to 0.
        sensor.setDefaultFingerprints(1)
    }

    private fun signIn() {
        assertEquals(SignInStatus.Complete, runBlocking { session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) })
        waitFor { session.sessionStatus.value is SessionStatus.LoggedIn }
    }

    /** The account settings' biometrics switch, and the finger the sensor knows. */
    private fun enrol() {
        // The switch shows the enrolment dialog, a successful touch completes it, and the helper
        // waits until the dialog is removed.
        program.open(AccountSettingsCoordinatorEvents.SelectedActiveBiometrics)
        val enrol = dialog()
        sensor.authenticationSucceeds()
        waitFor { !enrol.isAdded }
    }

    /** A secured device that lets the app use the fingerprint sensor. */
    private fun secured() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
    }

    private fun dialog(): FingerprintAuthenticationDialog {
        var shown: FingerprintAuthenticationDialog? = null
        // Only a resumed dialog counts, so the sensor is never driven before the dialog is on
        // screen.
        waitFor { shown = program.activity.supportFragmentManager.findFragmentByTag("SIGN_IN_FRAGMENT") as FingerprintAuthenticationDialog?; shown?.isResumed == true }
        return shown!!
    }

    /** A page asks for sign-in once the session has timed out. */
    private fun signInRequired(): FingerprintAuthenticationDialog {
        session.timedOut()
        waitFor { session.sessionStatus.value is SessionStatus.TimedOut }
        program.open(WebCoordinatorEvent.SelectedSignIn("/basket.page", "Login & Security"))
        return dialog()
    }

    @Test
    fun m10_enrolTheFingerprintThenSignInWithIt() {
        secured()
        signIn()
        enrol()
        // Kept so it can be compared with the token saved after the fingerprint sign-in.
        val savedToken = session.encryptedToken
        assertTrue(savedToken.isNotEmpty())
        assertTrue(session.biometricLoginInUse())

        // later the session has timed out and the token is no longer in memory
        session.refreshToken = ""
        val signIn = signInRequired()
        sensor.authenticationSucceeds()
        // Both conditions are needed: the dialog is gone and the session is signed in again.
        waitFor { !signIn.isAdded && session.sessionStatus.value is SessionStatus.LoggedIn }

        assertEquals("/basket.page", session.webRedirect.value?.peek())
        // each token works once: the new one is saved encrypted
        assertNotEquals(savedToken, session.encryptedToken)
        // no password was asked for
        assertTrue(generateSequence { program.started() }.none { it.component?.className == LogInActivity::class.java.name })
    }

    @Test
    fun anUnknownFingerAsksAgainAndCancellingFallsBackToThePassword() {
        secured()
        signIn()
        enrol()
        val dialog = signInRequired()

        sensor.authenticationFails()
        waitFor { dialog.requireView().findViewById<TextView>(R.id.status_text).text == app.getString(R.string.fingerprint_not_recognised) }
        // An unrecognised finger leaves the dialog open for another try.
        assertTrue(dialog.isAdded)

        dialog.requireView().findViewById<android.view.View>(R.id.cancel_button).performClick()
        waitFor { !dialog.isAdded }
        // Cancelling starts LogInActivity for a password sign-in.
        assertTrue(generateSequence { program.started() }.any { it.component?.className == LogInActivity::class.java.name })
    }

    @Test
    fun aRefusedTokenIsNotKept() = runBlocking {
        signIn()
        // Stores the token encrypted, which gives the refused call something to clear.
        session.saveToken()
        assertTrue(session.encryptedToken.isNotEmpty())
        session.refreshToken = "not-a-token"

        // With an invalid refresh token, the use case's result is an Error that holds a
        // ServiceException.
        val status = program.injected.signInWithTokenUseCase.execute("") as SignInStatus.Error
        assertEquals("SD201", (status.error as ServiceException).response.errorCode)
        // After the refusal the saved token is emptied and biometric sign-in is off.
        assertEquals("", session.encryptedToken)
        assertFalse(session.biometricLoginInUse())
    }

    @Test
    fun optInPromptEnablesOrLeavesThroughTheInformation() {
        // signed in on a secured device without a saved token, the program offers the opt-in
        secured()
        signIn()
        // first throws if no opt-in activity was started, which fails the test.
        val offer = generateSequence { program.started() }.first { it.component?.className == FingerprintPromptActivity::class.java.name }

        // The accepting and the declining runs are both built from the same offer intent.
        val enable = Robolectric.buildActivity(FingerprintPromptActivity::class.java, offer).setup()
        waitFor { enable.get().findViewById<android.view.View>(R.id.enable_button) != null }
        // "Turn on" is drawn otherwise than when it is disabled
        val turnOn = enable.get().findViewById<android.view.View>(R.id.enable_button)
        // Reads the colour of the background's current state, or null if that state is not a
        // ColorDrawable.
        val colour = { (turnOn.background.current as? ColorDrawable)?.color }
        val enabled = colour()
        turnOn.isEnabled = false
        assertNotEquals(enabled, colour())
        turnOn.isEnabled = true
        turnOn.performClick()
        waitFor { enable.get().isFinishing }
        // Turning it on finishes the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(enable.get()).resultCode)

        val decline = Robolectric.buildActivity(FingerprintPromptActivity::class.java, offer).setup()
        waitFor { decline.get().findViewById<android.view.View>(R.id.not_now_button) != null }
        decline.get().findViewById<android.view.View>(R.id.not_now_button).performClick()
        // Declining shows a done button before the activity finishes.
        waitFor { decline.get().findViewById<android.view.View>(R.id.done_button) != null }
        // declined for this profile, so the prompt is not offered again
        assertFalse(session.isTouchOptedIn("100001", true))
        decline.get().findViewById<android.view.View>(R.id.done_button).performClick()
        waitFor { decline.get().isFinishing }
        // Leaving through done gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(decline.get()).resultCode)
    }

    @Test
    fun fingerprintSignInIsOfferedOnlyOnASecuredDeviceWithAnEnrolledFinger() {
        // touchFeatureAvailable is read anew after each change; it becomes true only once the
        // keyguard is secure and the permission is granted, and it turns false again when no
        // finger is enrolled.
        val model = AuthenticationStatusModel(app, program.configuration)
        assertFalse(model.touchFeatureAvailable)

        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        assertFalse(model.touchFeatureAvailable)

        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        assertTrue(model.touchFeatureAvailable)

        sensor.setDefaultFingerprints(0)
        assertFalse(model.touchFeatureAvailable)
    }
}
