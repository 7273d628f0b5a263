package com.melrevia.account

import android.webkit.CookieManager
import backend.Backend
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.AccountGraph.Companion.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// M9: SignOutUseCase, which the account page, the account settings and the drawer all call
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountGraph.App::class)
class SignOutUseCaseTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val graph = AccountGraph()

    private fun signedInWithABasketAndSearches() = runBlocking {
        assertEquals(SignInStatus.Complete, graph.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")))
        graph.basket.updateCount(3)
        graph.suggestions.addRecent("sofa", 0)
        graph.suggestions.addRecent("lamp", 0)
        CookieManager.getInstance().setCookie(graph.config.webUrl, "AWSELB=kept")
    }

    @Test
    fun m9_signOutClearsSessionCookiesBasketAndRecentSearches() = runBlocking {
        signedInWithABasketAndSearches()
        assertTrue(CookieManager.getInstance().getCookie(graph.config.webUrl).contains("SECURE_SESS"))

        assertTrue(graph.signOut.execute())

        waitFor { graph.session.sessionStatus.value == SessionStatus.Anonymous }
        // the session's cookies go (the configuration's persistent AWSELB stays)
        val cookies = CookieManager.getInstance().getCookie(graph.config.webUrl)
        assertFalse(cookies.contains("SECURE_SESS"))
        assertTrue(cookies.contains("AWSELB="))
        waitFor { graph.basket.getCount().value == 0 }
        assertEquals(emptyList<Any>(), graph.suggestions.getRecent())
        // a new start reads no recent searches and no remembered session either
        assertEquals(emptyList<Any>(), AccountGraph(graph.context).suggestions.getRecent())
        assertEquals(null, graph.session.getUser())
    }

    @Test
    fun aSignOutTheServerRefusesClearsNothing() = runBlocking {
        signedInWithABasketAndSearches()
        Backend.stop()
        try {
            assertFalse(graph.signOut.execute())
        } finally {
            Backend.start()
        }
        waitFor { graph.session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals(3, graph.basket.getCount().value)
        assertEquals(listOf("lamp", "sofa"), graph.suggestions.getRecent().map { it.linkText })
        assertTrue(CookieManager.getInstance().getCookie(graph.config.webUrl).contains("SECURE_SESS"))
    }
}
