package com.melrevia.authentication

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.melrevia.R
import com.melrevia.account.AccountGraph
import com.melrevia.account.AccountGraph.Companion.waitFor
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.SignInStatus
import com.melrevia.authentication.domain.AuthenticationStatusModel
import com.melrevia.authentication.presentation.FingerprintPromptActivity
import com.melrevia.authentication.presentation.dialog.FingerprintAuthCoordinatorEvents
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.utils.ServiceException
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

// M10: fingerprint opt-in (FingerprintPromptActivity), enrolment and sign-in with the saved token
// (FingerprintAuthenticationDialog, CipherUtils, SignInWithTokenUseCase); Robolectric's fingerprint
// manager stands in for the sensor
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountGraph.App::class)
class FingerprintTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<AccountGraph.App>()
    private val session get() = app.graph.session
    private val sensor get() = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))

    @Before
    fun signedInWithAnEnrolledFinger() = runBlocking {
        assertEquals(SignInStatus.Complete, session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
    }

    private fun show(host: AccountGraph.DialogHost, mode: Int, redirect: String): FingerprintAuthenticationDialog =
        FingerprintAuthenticationDialog.newInstance(mode, redirect, "Login & Security").also {
            it.show(host.supportFragmentManager, FingerprintAuthenticationDialog.TAG)
            waitFor { it.isResumed }
        }

    @Test
    fun m10_enrolTheFingerprintThenSignInWithIt() {
        val host = Robolectric.buildActivity(AccountGraph.DialogHost::class.java).setup().get()

        val enrol = show(host, SessionRepository.AUTHORISE_MODE, "")
        sensor.authenticationSucceeds()
        waitFor { !enrol.isAdded }
        val savedToken = session.encryptedToken
        assertTrue(savedToken.isNotEmpty())
        assertTrue(session.biometricLoginInUse())

        // later the session has timed out and the token is no longer in memory
        session.timedOut()
        session.refreshToken = ""
        val signIn = show(host, SessionRepository.SIGN_IN_MODE, "/basket.page")
        sensor.authenticationSucceeds()
        waitFor { !signIn.isAdded && session.sessionStatus.value is SessionStatus.LoggedIn }

        assertEquals("/basket.page", session.webRedirect.value?.peek())
        // each token works once: the new one is saved encrypted
        assertNotEquals(savedToken, session.encryptedToken)
        assertTrue(host.coordinatorEvents.isEmpty())
    }

    @Test
    fun anUnknownFingerAsksAgainAndCancellingFallsBackToThePassword() {
        val host = Robolectric.buildActivity(AccountGraph.DialogHost::class.java).setup().get()
        val dialog = show(host, SessionRepository.SIGN_IN_MODE, "/basket.page")

        sensor.authenticationFails()
        waitFor { dialog.requireView().findViewById<TextView>(R.id.status_text).text == app.getString(R.string.fingerprint_not_recognised) }
        assertTrue(dialog.isAdded)

        dialog.requireView().findViewById<android.view.View>(R.id.cancel_button).performClick()
        waitFor { !dialog.isAdded }
        assertEquals(listOf(FingerprintAuthCoordinatorEvents.LoginRequired("/basket.page")), host.coordinatorEvents)
    }

    @Test
    fun aRefusedTokenIsNotKept() = runBlocking {
        session.saveToken()
        assertTrue(session.encryptedToken.isNotEmpty())
        session.refreshToken = "not-a-token"

        val status = app.graph.tokenSignIn.execute("") as SignInStatus.Error
        assertEquals("SD201", (status.error as ServiceException).response.errorCode)
        assertEquals("", session.encryptedToken)
        assertFalse(session.biometricLoginInUse())
    }

    @Test
    fun optInPromptEnablesOrLeavesThroughTheInformation() {
        val enable = Robolectric.buildActivity(FingerprintPromptActivity::class.java, FingerprintPromptActivity.createIntent(app)).setup()
        waitFor { enable.get().findViewById<android.view.View>(R.id.enable_button) != null }
        enable.get().findViewById<android.view.View>(R.id.enable_button).performClick()
        waitFor { enable.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(enable.get()).resultCode)

        val decline = Robolectric.buildActivity(FingerprintPromptActivity::class.java, FingerprintPromptActivity.createIntent(app)).setup()
        waitFor { decline.get().findViewById<android.view.View>(R.id.not_now_button) != null }
        decline.get().findViewById<android.view.View>(R.id.not_now_button).performClick()
        waitFor { decline.get().findViewById<android.view.View>(R.id.done_button) != null }
        // declined for this profile, so the prompt is not offered again
        assertFalse(session.isTouchOptedIn("100001", true))
        decline.get().findViewById<android.view.View>(R.id.done_button).performClick()
        waitFor { decline.get().isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(decline.get()).resultCode)
    }

    @Test
    fun fingerprintSignInIsOfferedOnlyOnASecuredDeviceWithAnEnrolledFinger() {
        val model = AuthenticationStatusModel(app, app.graph.config)
        assertFalse(model.touchFeatureAvailable)

        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        assertFalse(model.touchFeatureAvailable)

        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        assertTrue(model.touchFeatureAvailable)

        sensor.setDefaultFingerprints(0)
        assertFalse(model.touchFeatureAvailable)
    }
}
