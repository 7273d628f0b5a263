package com.garbelio.login

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbelio.ProgramGTest
import com.garbelio.platform.model.UserLocalDataSource
import java.time.Duration
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Program G from its start, signed out: the account tab's sign-in against the backend stand-in's
 * accounts, and the host's biometric sensor (Robolectric's BiometricManager and BiometricPrompt).
 */
abstract class AccountSignInTest : ProgramGTest() {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The user's stored details (what SessionRepository keeps of a signed-in user). */
    val user get() = UserLocalDataSource(context.getSharedPreferences(UserLocalDataSource.PREFERENCES_NAME, Context.MODE_PRIVATE))

    private val biometricManager get() = Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))

    // the device has no biometric enrolled (so signing in offers no biometrics onboarding) until
    // a test enrols one
    @Before
    fun noBiometrics() = biometricManager.setCanAuthenticate(false)

    fun enrolBiometrics() = biometricManager.setCanAuthenticate(true)

    /** The account page's web view, once the account screen shows it. */
    fun accountPage(): WebView {
        var page: WebView? = null
        advanceUntil { page = find(activity.window.decorView); page?.url != null }
        return page!!
    }

    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /**
     * The prompt showing accepts the user's finger, [afterARejection] a finger it did not
     * recognise first. As on a device, the result carries the crypto object the prompt was given
     * (the shadow's own success carries none).
     */
    fun acceptFinger(afterARejection: Boolean = false) {
        // the authenticator shows the prompt after a short delay on the main looper
        advanceUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); ShadowBiometricPrompt.getCurrentPrompt() != null }
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
        val callback = ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback")
        if (afterARejection) {
            callback.onAuthenticationFailed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        @Suppress("UNCHECKED_CAST")
        val prompt = ViewModelProvider(activity)[Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>]
        val crypto = ReflectionHelpers.callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject>(prompt, "getCryptoObject")
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(crypto.cipher!!)),
            ClassParameter.from(Int::class.javaPrimitiveType!!, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)))
    }

    companion object {
        const val ACCOUNT_PATH = "/account/myaccount/accountSummary.page"
    }
}
