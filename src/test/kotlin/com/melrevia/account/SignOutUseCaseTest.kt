/*
 * Checks sign-out as the program builds it: SignOutUseCase is taken from the
 * AccountSettingsViewModel that the program's factory makes for its activity, and
 * signedInWithABasketAndSearches sets up a session, a basket count, two recent searches and a
 * cookie that is not the session's. One test signs out through the drawer's confirmation dialog
 * and checks what goes and what stays; another stops Backend so the call fails, and checks that
 * nothing went. The last test calls the configuration's cookie syncing from eight threads at once
 * and checks that no answer's cookie is lost.
 */
package com.melrevia.account

import android.content.DialogInterface
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.google.android.material.navigation.NavigationView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.SignInStatus
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.viewmodel.SearchViewModel
import com.melrevia.webview.view.GenericWebViewFragment
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

// M9: SignOutUseCase, which the account page, the account settings and the drawer all call, as
// the program joins it
class SignOutUseCaseTest : ProgramMTest() {

    private val program = ProgramM()
    private val session = program.session
    /**
     * Taken from the same activity and factory the program uses, so it is the use case the app
     * itself would run.
     */
    private val signOut = ViewModelProvider(program.activity, program.viewModelFactory)[AccountSettingsViewModel::class.java].signOutUseCase
    /**
     * Reads the recent-searches file directly, apart from any view model, so what is actually
     * stored is what gets checked.
     */
    private val searches = SearchListFile(program.app)
    private val webUrl = program.configuration.webUrl

    /**
     * orEmpty makes a missing file read as no searches.
     */
    private fun recent() = searches.read(SuggestionsRepository.RECENT_SEARCHES_FILE).orEmpty()

    /** Signed in, the page reported three in the basket, two searches made (the badge's count is
     * checked only after a sign-out that succeeds: the program refreshes it from the server by itself). */
    private fun signedInWithABasketAndSearches() {
        assertEquals(SignInStatus.Complete, runBlocking { session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) })
        // The count arrives as JSON through the page's JavaScript interface, the same route the
        // page itself takes.
        program.inject(GenericWebViewFragment()).jsInterface.updateBasketCount("{\"count\":3}")
        ViewModelProvider(program.activity, program.viewModelFactory)[SearchViewModel::class.java].apply {
            submitQuery("sofa")
            submitQuery("lamp")
        }
        // A cookie that is not the session's, so the tests can show it outlives a sign-out.
        CookieManager.getInstance().setCookie(webUrl, "AWSELB=kept")
        // Waits until the reported count of 3 has reached the program's basketCount.
        program.settle { program.basketCount.value == 3 }
    }

    @Test
    fun m9_signOutClearsSessionCookiesBasketAndRecentSearches() {
        signedInWithABasketAndSearches()
        // The session cookie is there before sign-out, so its absence afterwards means something.
        assertTrue(CookieManager.getInstance().getCookie(webUrl).contains("SECURE_SESS"))

        // the drawer's sign-out asks first; its yes runs SignOutUseCase
        program.activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.sign_out, 0)
        program.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val texts = listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message, android.R.id.button1).map { dialog.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("Sign out?", "You will need to sign in again to see your account.", "Yes"), texts)
        // Clicking the positive button is what runs the sign-out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        program.settle { session.sessionStatus.value == SessionStatus.Anonymous }
        // the session's cookies go (the configuration's persistent AWSELB stays)
        val cookies = CookieManager.getInstance().getCookie(webUrl)
        assertFalse(cookies.contains("SECURE_SESS"))
        assertTrue(cookies.contains("AWSELB="))
        // the recent searches go last, after the basket's count is fetched again: a new start
        // reads none, and no remembered session either
        program.settle { program.basketCount.value == 0 && recent().isEmpty() }
        // No user is stored any more.
        assertEquals(null, session.getUser())
    }

    @Test
    fun aSignOutTheServerRefusesClearsNothing() {
        signedInWithABasketAndSearches()
        // With the backend stopped the sign-out request fails; finally restarts it even when the
        // assertion fails.
        Backend.stop()
        try {
            // execute returns false when the server could not be reached.
            assertFalse(runBlocking { signOut.execute() })
        } finally {
            Backend.start()
        }
        program.settle { session.sessionStatus.value is SessionStatus.LoggedIn }
        // Newest first: "lamp" was submitted after "sofa".
        assertEquals(listOf("lamp", "sofa"), recent())
        assertTrue(CookieManager.getInstance().getCookie(webUrl).contains("SECURE_SESS"))
    }

    // the session's cookies are kept from okhttp's threads, several answers at once, as the
    // device's CookieManager takes them from any thread
    @Test
    fun cookiesOfAnswersArrivingAtOnceAreAllKept() {
        val configuration = program.configuration
        // A bare 200 answer carrying one Set-Cookie for webUrl.
        fun answer(cookie: String) = Response.Builder().request(Request.Builder().url(webUrl).build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("Set-Cookie", cookie).build()
        // Exceptions thrown on worker threads never reach the test thread, so they are gathered
        // here and checked after the joins.
        val failures = ConcurrentLinkedQueue<Throwable>()
        (1..8).map { n ->
            thread { repeat(300) { i -> runCatching { configuration.syncResponseCookieHeaders(answer("t$n=$i")); configuration.cookieHeader }.onFailure(failures::add) } }
        }.forEach { it.join() }
        assertEquals(null, failures.peek())
        // Every thread's last value, such as t3=299, must be in the header.
        assertTrue((1..8).all { "t$it=299" in configuration.cookieHeader.split("; ") })
    }
}
