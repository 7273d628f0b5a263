package com.garbelio.login

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import backend.Backend
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.login.usecase.SignInWithDOBUseCase
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// G9: the sign-in tab's view model and the extra steps the backend asks for, through program G's
// sign-in use cases against the backend stand-in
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

    @Before
    fun openSession() = runBlocking { g.sessionInterceptor.createSession() }

    @After
    fun close() = g.close()

    @Test
    fun g9_goodCredentialsSignInAndWrongOnesGiveTheServicesError() {
        val viewModel = signInViewModel()

        val wrong = viewModel.submit("ada@example.com", "wrong", "AB1 2CD") as SignInViewState.Error
        assertEquals("SD401", ((wrong.status as SignInStatus.Error).error as ServiceException).response.errorCode)
        assertEquals(SessionStatus.Anonymous, g.session.sessionStatus.value)

        assertTrue(viewModel.submit(" ada@example.com ", "Passw0rd!", "AB1 2CD") is SignInViewState.Success)
        assertEquals("Ada", (g.session.sessionStatus.value as SessionStatus.LoggedIn).user.name)
    }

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

    @Test
    fun theChosenAccountCompletesASignInWithSeveralAccounts() {
        val asked = signInViewModel().submit("cal@example.com", "Passw0rd!", "EF5 6GH") as SignInViewState.SignInStatusChanged
        assertEquals(SignInStatus.MultipleAccounts, asked.status)

        val multi = SignInMultiAccountViewModel(g.session, SignInWithMultiAccountUseCase(g.session, g.analytics, g.sessionInterceptor), g.toolbar, g.navigation, g.status, g.analytics)
        val accounts: List<AccountOption> = multi.createAccountOptionsFlow().value
        assertEquals(2, accounts.size)
        multi.selectAccount(accounts.last())
        waitFor { multi.viewState.value !is SignInViewState.Loading }

        assertTrue(multi.viewState.value is SignInViewState.Success)
        assertEquals(accounts.last().profile, g.session.getUser()?.id)
    }
}
