package com.garbelio.home

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.garbelio.login.AccountSignInTest
import com.garbelio.pixel
import hoststandin.NativeGraphics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home, the shop and its categories, offers, from program G's start against the backend stand-in. */
class HomeShopOffersTest : AccountSignInTest() {

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    private fun shows(text: String) = has(hasText(text))

    // G2: home shows the stand-in's banners, departments and products, the first banner (the
    // configuration's trading banner) with its picture (the stand-in's are plain colours, the
    // loading shimmer is grey); its search bar opens search
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Category(NativeGraphics::class)
    fun homeShowsTheStandInsBannersDepartmentsAndProductsAndItsSearchBarOpensSearch() {
        start()
        advanceUntil { shows("Up to 30% off dresses") && shows("Women") && has(hasText("Floral wrap dress", substring = true)) }
        advanceUntil {
            val banner = rule.onNodeWithContentDescription("Spring sale").fetchSemanticsNode().boundsInWindow.center
            val colour = activity.pixel(banner.x, banner.y)
            maxOf(colour.red, colour.green, colour.blue) - minOf(colour.red, colour.green, colour.blue) > 60 / 255f
        }

        rule.onNodeWithTag("toolbar_search_text").performSemanticsAction(SemanticsActions.OnClick)
        advanceUntil { route == "searchScreen" }
    }

    // G3: the shop tab lists the departments; one with sections opens the category screen, and a
    // category opens its page
    @Test
    fun theShopOpensACategoryScreenAndACategoryItsPage() {
        start()
        rule.onNodeWithTag("bottom_nav_shop").performClick()
        // the shop's list in place of home's carousel
        advanceUntil { rule.onAllNodesWithText("Women").fetchSemanticsNodes().size == 1 && has(hasText("Women") and hasAnyAncestor(hasTestTag("departments_list"))) }
        tap("Women")
        advanceUntil { shows("Dresses") }
        assertTrue(route!!.startsWith("category_screen"))

        tap("Dresses")
        advanceUntil { route!!.startsWith("product_screen") }
        assertTrue(navigation.mainNavController!!.currentBackStackEntry!!.arguments.toString().contains("women/dresses.end"))
    }

    // G8: signed in through the account tab, home's offers banner opens the offers list, where each
    // card shows its offer's title and opens its detail; an offer's detail opens with the terms
    // sheet; once that is closed the first tap copies the code, the next opens the offer's page
    // (on a phone tall enough for the detail's buttons)
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun anOfferShowsItsCodeAndCopiesIt() {
        start()
        signIn()
        rule.onNodeWithTag("bottom_nav_home").performClick()
        advanceUntil { route == "home_screen" && has(hasTestTag("icon_banner_title_text")) }
        rule.onNodeWithTag("icon_banner_title_text", useUnmergedTree = true).performClick()
        advanceUntil { route == "offers_list_screen" && shows("20% off fashion") && shows("Account offers") }
        assertTrue(shows("Expires 31st May 2099"))
        // the account offer's card
        assertFalse(shows("null"))
        val terms = "Interest is charged if not paid in full within 12 months."
        tap("Buy now, pay in 12 months")
        advanceUntil { route == "offers_detail_screen" && shows(terms) }
        activity.onBackPressedDispatcher.onBackPressed()
        advanceUntil { route == "offers_list_screen" && !shows(terms) }

        tap("20% off fashion")
        advanceUntil { route == "offers_detail_screen" && shows("One use per customer.") }
        rule.mainClock.advanceTimeBy(1_000)
        // the sheet's toolbar closes it
        rule.onNode(hasText("Close") and hasTestTag("fuse_toolbar_modal_action_text")).performClick()
        rule.mainClock.advanceTimeBy(1_000)
        assertTrue(shows("SPRING20"))
        tap("Copy code")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("SPRING20", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the button turns into the offer's action
        advanceUntil { shows("Shop now") }
        tap("Shop now")
        advanceUntil { route!!.startsWith("product_screen") }
        assertTrue(navigation.mainNavController!!.currentBackStackEntry!!.arguments.toString().contains("women.end"))
    }
}
