package com.garbelio.myaccount

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.Backend
import com.garbelio.biometrics.BiometricsAttemptResult
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.BiometricsValidationMode
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.login.SignInTest
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.repository.IModifaceARRepository
import com.garbelio.myaccount.ui.AccountSettingsScreen
import com.garbelio.myaccount.ui.AuthRequiredScreen
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.myaccount.viewmodel.MyAccountViewModel
import com.garbelio.screens.ProgramGScreens
import com.garbelio.services.module.ServicesModule
import com.garbelio.webview.core.CustomWebTabHandler
import com.garbelio.webview.script.WebViewJSInterface
import com.melrevia.search.service.SearchListFile
import hoststandin.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// G11: the account screen and the account settings screen's sign out, against the backend stand-in
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()

    @After
    fun close() = g.close()

    private fun signOut() = SignOutUseCase(
        g.session, g.sessionInterceptor, g.basket, g.repositories.provideCryptoUtils(), ContinueBrowsingRepository(g.database.continueBrowsingDao),
        g.offers, g.status, SuggestionsRepository(ServicesModule.provideSuggestionsRemoteDataSource(g.retrofit), SearchListFile(g.context))
    )

    @Test
    fun g11_signingOutFromTheSettingsEndsTheSessionAndClearsItsData() {
        AndroidKeyStoreStandIn.install()
        runBlocking {
            g.sessionInterceptor.createSession()
            val signIn = SignInWithCredentialsUseCase(g.session, g.preferences, g.analytics, g.sessionInterceptor)
            assertTrue(signIn.signIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) is SignInStatus.Complete)
        }
        assertNotEquals("", g.userData.profileID)
        val settings = AccountSettingsViewModel(
            g.toolbar, g.navigation, signOut(), BiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation), g.session, g.analytics
        )
        g.show { AccountSettingsScreen(settings) }

        rule.onNodeWithText(g.context.getString(R.string.sign_out_title)).performClick()
        // The dialog shows its button labels uppercased
        rule.onNodeWithText(g.context.getString(R.string.sign_out_dialog_confirm).uppercase()).performClick()
        SignInTest.waitFor { g.session.sessionStatus.value == SessionStatus.Anonymous }

        assertEquals("", g.userData.profileID)
        assertTrue(g.sessionInterceptor.getCookieHeader().isEmpty())
    }

    // G11: the account route shows the sign-in prompt while signed out, and the account web page once signed in
    @Test
    fun g11_theAccountShowsSignInWhenSignedOutAndItsWebPageWhenSignedIn() {
        AndroidKeyStoreStandIn.install()
        val biometrics = BiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation)
        val modiface = object : IModifaceARRepository {
            override var modifaceData: ModifaceResponse? = null
            override fun updateModifaceData(modifaceResponse: ModifaceResponse) { modifaceData = modifaceResponse }
        }
        val help = GetHelpContentFromIdUseCase(HelpRepository(ServicesModule.provideHelpRemoteDataSource(g.retrofit), g.configRepository))
        val sorry = GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(g.retrofit), g.configRepository))
        val account = MyAccountViewModel(
            WebViewJSInterface(g.basket, ServicesModule.provideJsonParser(), g.analytics, g.consent, modiface), g.configRepository, g.session,
            CustomWebTabHandler(g.context), g.local, g.sessionInterceptor, g.analytics, g.consent, g.repositories.provideBottomSheetRepository(),
            g.status, signOut(), g.network, biometrics, CheckPathIsDepartmentUseCase(g.departments), g.toolbar, g.secureScreen, g.navigation,
            DownloadFileUseCase(g.context), help, sorry
        )
        val auth = AuthRequiredViewModel(biometrics, g.sessionInterceptor, g.local, g.toolbar, g.secureScreen, g.analytics, g.navigation)
        // this host has no biometric hardware
        val noBiometrics = object : IBiometricsAuthenticator {
            override fun isAuthenticating() = false
            override suspend fun authenticate(mode: BiometricsValidationMode, redirect: String, originator: String) = BiometricsAttemptResult.CANCEL
        }
        val login = "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}"
        g.show(
            mapOf("account_screen" to { _ -> AuthRequiredScreen(g.navigation.mainNavController!!, auth, account, noBiometrics) }),
            modalRoutes = mapOf(login to { _ -> })
        ) {}
        rule.runOnIdle { g.navigation.mainNavController!!.navigate("account_screen") }
        // signed out, the account screen opens the sign-in
        rule.waitUntil(10_000) { g.modalRoute == login }

        runBlocking {
            g.sessionInterceptor.createSession()
            val signIn = SignInWithCredentialsUseCase(g.session, g.preferences, g.analytics, g.sessionInterceptor)
            assertTrue(signIn.signIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) is SignInStatus.Complete)
        }
        rule.runOnIdle { g.navigation.modalNavController!!.popBackStack() }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); account.getCurrentWebView() != null }
        assertEquals(g.configRepository.configurationModel.myAccountUrl.ensureSecure(), shadowOf(account.getCurrentWebView()).lastLoadedUrl)
    }
}
