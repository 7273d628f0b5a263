package com.garbelio.screens

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.Backend
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.offers.ui.ExclusiveOfferScreen
import com.garbelio.offers.ui.OffersListScreen
import com.garbelio.offers.viewmodel.OffersListScreenViewModel
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel
import com.melrevia.utils.datetime.SystemDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()

    @After
    fun close() = g.close()

    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    // G8: the signed-in customer's offer shows its code; the first tap copies it, the next opens
    // the offer's page
    @Test
    fun anOfferShowsItsCodeAndCopiesIt() {
        val offer = runBlocking {
            g.sessionInterceptor.createSession()
            g.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))
            GetOffersUseCase(g.offers, SystemDateTime())(forceReload = true).first()
        }
        val detail = OffersDetailScreenViewModel(g.toolbar, g.navigation, g.offers, g.session)
        g.show(mapOf(ProgramGScreens.PRODUCT_ROUTE to { _ -> })) {
            androidx.compose.runtime.rememberCoroutineScope().let { scope -> ExclusiveOfferScreen(detail, offer, scope = scope) }
        }

        rule.onNodeWithText("SPRING20").assertExists()
        rule.onNodeWithText("Copy code").performClick()
        val clipboard = g.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING20", clipboard.primaryClip!!.getItemAt(0).text.toString())

        rule.onNodeWithText("Shop now").performClick()
        rule.waitForIdle()
        assertEquals(ProgramGScreens.PRODUCT_ROUTE, g.route)
    }

    // G8: the offers list shows the signed-in customer's offers; a tap keeps the chosen offer for
    // the detail screen and opens it
    @Test
    fun theOffersListOpensTheChosenOffer() {
        runBlocking {
            g.sessionInterceptor.createSession()
            g.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))
        }
        val list = OffersListScreenViewModel(
            GetOffersUseCase(g.offers, SystemDateTime()), GetOffersTypeUseCase(g.offers, SystemDateTime()),
            g.toolbar, g.navigation, g.offers, g.session
        )
        g.show(mapOf("offers_detail_screen" to { _ -> })) { OffersListScreen(list) }

        waitForText("20% off fashion")
        rule.onNodeWithText("Account offers").assertExists()
        rule.onNodeWithText("20% off fashion").performClick()
        rule.waitForIdle()
        assertEquals("offers_detail_screen", g.route)
        assertEquals("offer-spring", g.offers.currentOffer?.detail?.id)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
