package com.garbelio.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.garbelio.ProgramGTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home, the shop and its categories, from program G's start against the backend stand-in. */
class HomeShopOffersTest : ProgramGTest() {

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    private fun shows(text: String) = has(hasText(text))

    // G2: home shows the stand-in's banners, departments and products; its search bar opens search
    @Test
    fun homeShowsTheStandInsBannersDepartmentsAndProductsAndItsSearchBarOpensSearch() {
        start()
        advanceUntil { shows("Up to 30% off dresses") && shows("Women") && has(hasText("Floral wrap dress", substring = true)) }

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
}
