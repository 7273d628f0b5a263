package com.melrevia.account

import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.SignInStatus
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.viewmodel.SearchViewModel
import com.melrevia.webview.view.GenericWebViewFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// M9: SignOutUseCase, which the account page, the account settings and the drawer all call, as
// the program joins it
class SignOutUseCaseTest : ProgramMTest() {

    private val program = ProgramM()
    private val session = program.session
    private val signOut = ViewModelProvider(program.activity, program.viewModelFactory)[AccountSettingsViewModel::class.java].signOutUseCase
    private val searches = SearchListFile(program.app)
    private val webUrl = program.configuration.webUrl

    private fun recent() = searches.read(SuggestionsRepository.RECENT_SEARCHES_FILE).orEmpty()

    /** Signed in, the page reported three in the basket, two searches made (the badge's count is
     * checked only after a sign-out that succeeds: the program refreshes it from the server by itself). */
    private fun signedInWithABasketAndSearches() {
        assertEquals(SignInStatus.Complete, runBlocking { session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) })
        program.inject(GenericWebViewFragment()).jsInterface.updateBasketCount("{\"count\":3}")
        ViewModelProvider(program.activity, program.viewModelFactory)[SearchViewModel::class.java].apply {
            submitQuery("sofa")
            submitQuery("lamp")
        }
        CookieManager.getInstance().setCookie(webUrl, "AWSELB=kept")
        program.settle { program.basketCount.value == 3 }
    }

    @Test
    fun m9_signOutClearsSessionCookiesBasketAndRecentSearches() {
        signedInWithABasketAndSearches()
        assertTrue(CookieManager.getInstance().getCookie(webUrl).contains("SECURE_SESS"))

        assertTrue(runBlocking { signOut.execute() })

        program.settle { session.sessionStatus.value == SessionStatus.Anonymous }
        // the session's cookies go (the configuration's persistent AWSELB stays)
        val cookies = CookieManager.getInstance().getCookie(webUrl)
        assertFalse(cookies.contains("SECURE_SESS"))
        assertTrue(cookies.contains("AWSELB="))
        program.settle { program.basketCount.value == 0 }
        // a new start reads no recent searches and no remembered session either
        assertEquals(emptyList<String>(), recent())
        assertEquals(null, session.getUser())
    }

    @Test
    fun aSignOutTheServerRefusesClearsNothing() {
        signedInWithABasketAndSearches()
        Backend.stop()
        try {
            assertFalse(runBlocking { signOut.execute() })
        } finally {
            Backend.start()
        }
        program.settle { session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals(listOf("lamp", "sofa"), recent())
        assertTrue(CookieManager.getInstance().getCookie(webUrl).contains("SECURE_SESS"))
    }
}
