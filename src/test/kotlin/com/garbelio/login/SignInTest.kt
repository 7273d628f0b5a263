package com.garbelio.login

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import backend.Backend
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.login.navigation.SignInDobRoute
import com.garbelio.login.navigation.SignInMultiAccountRoute
import com.garbelio.login.ui.login.LoginViewPager
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.login.usecase.SignInWithDOBUseCase
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase
import com.garbelio.login.viewmodel.LoginPagerViewModel
import com.garbelio.login.viewmodel.RegistrationViewModel
import com.garbelio.login.viewmodel.SignInDOBViewModel
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel
import com.garbelio.login.viewmodel.SignInViewModel
import com.garbelio.login.viewmodel.SignInViewModel.Credential
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.screens.ProgramGScreens
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import module.BiometricsModule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// G9: the sign-in tab and the extra steps the backend asks for, through program G's screens, view
// models and sign-in use cases against the backend stand-in
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()

        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()

    private fun signInViewModel() = SignInViewModel(
        SavedStateHandle(mapOf("biometric_failed" to false, "redirect_url" to "redirect_url")),
        SignInWithCredentialsUseCase(g.session, g.preferences, g.analytics, g.sessionInterceptor),
        g.configuration, g.status,
        BiometricsModule().provideBiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation),
        g.analytics, g.session, g.toolbar, g.secureScreen, g.navigation
    )

    private fun SignInViewModel.submit(identification: String, password: String, postcode: String): SignInViewState {
        onSubmitCredentials(identification, password, postcode)
        waitFor { viewStateFlow.value != SignInViewState.Loading }
        return viewStateFlow.value
    }

    /** Holds the view models the screens ask Hilt for (hiltViewModel()), already made. */
    private fun owner(vararg viewModels: ViewModel) = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }.also { owner ->
        viewModels.forEach { made ->
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = made as T
            })[made.javaClass]
        }
    }

    @Composable
    private fun With(owner: ViewModelStoreOwner, content: @Composable () -> Unit) =
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)

    /** The login pager with its sign-in tab in front, the extra steps in the modal host. */
    private fun showLoginPager() {
        val owner = owner(
            LoginPagerViewModel(g.toolbar, g.navigation), RegistrationViewModel(g.navigation, g.configuration, g.analytics), signInViewModel(),
            SignInDOBViewModel(SignInWithDOBUseCase(g.session, g.analytics), g.toolbar, g.navigation, g.analytics, g.status, g.session),
            SignInMultiAccountViewModel(g.session, SignInWithMultiAccountUseCase(g.session, g.analytics, g.sessionInterceptor), g.toolbar, g.navigation, g.status, g.analytics)
        )
        g.show(modalRoutes = mapOf(
            "sign_in_dob_route" to { _ -> With(owner) { SignInDobRoute() } },
            "sign_in_multi_acc_route" to { _ -> With(owner) { SignInMultiAccountRoute() } }
        )) { With(owner) { LoginViewPager() } }
    }

    private fun enter(identification: String, password: String, postcode: String) {
        rule.onNodeWithTag("login_email_or_number").performTextReplacement(identification)
        rule.onNodeWithTag("login_password").performTextReplacement(password)
        rule.onNodeWithTag("login_postcode").performTextReplacement(postcode)
        rule.onNodeWithTag("login_sign_in_button").performClick()
    }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // G9: the login pager's sign-in tab: an empty field and a wrong password show their errors,
    // good credentials sign in
    @Test
    fun g9_theSignInTabShowsItsErrorsAndSignsIn() {
        showLoginPager()

        enter("ada@example.com", "", "AB1 2CD")
        rule.onNodeWithText(g.context.getString(R.string.sign_in_password_error)).assertExists()

        enter("ada@example.com", "wrong", "AB1 2CD")
        waitForText("Your email, password or postcode is not right. Please try again.")
        assertEquals(SessionStatus.Anonymous, g.session.sessionStatus.value)
        rule.onNodeWithText(g.context.getString(R.string.error_dialog_positive_button)).performClick()

        enter("ada@example.com", "Passw0rd!", "AB1 2CD")
        waitFor { g.session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals("Ada", (g.session.sessionStatus.value as SessionStatus.LoggedIn).user.name)
    }

    @Test
    fun theSignInTabOpensTheStepsTheBackendAsksFor() {
        showLoginPager()

        enter("ben@example.com", "Passw0rd!", "CD3 4EF")
        waitFor { g.modalRoute == "sign_in_dob_route" }
        rule.onNodeWithTag("sign_in_dob_title").assertExists()
        rule.runOnIdle { g.navigation.modalNavController?.popBackStack() }

        enter("cal@example.com", "Passw0rd!", "EF5 6GH")
        waitFor { g.modalRoute == "sign_in_multi_acc_route" }
        rule.onNodeWithText("Second shop").performClick()
        rule.onNodeWithTag("sign_in_multi_acc_next_button").performClick()
        waitFor { g.session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals("100004", g.session.getUser()?.id)
    }

    @Before
    fun openSession() = runBlocking { g.sessionInterceptor.createSession() }

    @After
    fun close() = g.close()

    @Test
    fun emptyFieldsGiveTheirErrorsWithoutAskingTheBackend() {
        val viewModel = signInViewModel()

        viewModel.onSubmitCredentials("", "  ", "AB1 2CD")

        assertEquals(
            mapOf(Credential.IDENTIFICATION to R.string.sign_in_identification_error, Credential.PASSWORD to R.string.sign_in_password_error),
            viewModel.errorsFlow.value
        )
        assertEquals(SignInViewState.Empty, viewModel.viewStateFlow.value)
        viewModel.onCredentialChanged(Credential.PASSWORD, "x")
        assertEquals(setOf(Credential.IDENTIFICATION), viewModel.errorsFlow.value.keys)
    }

    @Test
    fun theDateOfBirthStepCompletesASignInThatAsksForIt() {
        val asked = signInViewModel().submit("ben@example.com", "Passw0rd!", "CD3 4EF") as SignInViewState.SignInStatusChanged
        assertEquals(SignInStatus.DOBRequired, asked.status)

        val dob = SignInDOBViewModel(SignInWithDOBUseCase(g.session, g.analytics), g.toolbar, g.navigation, g.analytics, g.status, g.session)
        dob.setDateOfBirth(Calendar.getInstance().apply { set(1975, Calendar.JUNE, 15) })
        waitFor { dob.state.value !is SignInViewState.Loading }

        assertTrue(dob.state.value is SignInViewState.Success)
        assertEquals("Ben", (g.session.sessionStatus.value as SessionStatus.LoggedIn).user.name)
    }
}
