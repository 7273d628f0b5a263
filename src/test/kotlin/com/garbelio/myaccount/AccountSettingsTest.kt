package com.garbelio.myaccount

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.Backend
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.login.SignInTest
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.myaccount.ui.AccountSettingsScreen
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel
import com.garbelio.screens.ProgramGScreens
import com.garbelio.services.module.ServicesModule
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

// G11: the account settings screen's sign out, through SignOutUseCase against the backend stand-in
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

    @Test
    fun g11_signingOutFromTheSettingsEndsTheSessionAndClearsItsData() {
        AndroidKeyStoreStandIn.install()
        runBlocking {
            g.sessionInterceptor.createSession()
            val signIn = SignInWithCredentialsUseCase(g.session, g.preferences, g.analytics, g.sessionInterceptor)
            assertTrue(signIn.signIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) is SignInStatus.Complete)
        }
        assertNotEquals("", g.userData.profileID)
        val signOut = SignOutUseCase(
            g.session, g.sessionInterceptor, g.basket, g.repositories.provideCryptoUtils(), ContinueBrowsingRepository(g.database.continueBrowsingDao),
            g.offers, g.status, SuggestionsRepository(ServicesModule.provideSuggestionsRemoteDataSource(g.retrofit), SearchListFile(g.context))
        )
        val settings = AccountSettingsViewModel(
            g.toolbar, g.navigation, signOut, BiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation), g.session, g.analytics
        )
        g.show { AccountSettingsScreen(settings) }

        rule.onNodeWithText(g.context.getString(R.string.sign_out_title)).performClick()
        // The dialog shows its button labels uppercased
        rule.onNodeWithText(g.context.getString(R.string.sign_out_dialog_confirm).uppercase()).performClick()
        SignInTest.waitFor { g.session.sessionStatus.value == SessionStatus.Anonymous }

        assertEquals("", g.userData.profileID)
        assertTrue(g.sessionInterceptor.getCookieHeader().isEmpty())
    }
}
