/*
 * Follows help from a deep link through the running program, using ProgramGTest's rule, activity,
 * navigation and advanceUntil helpers. tap waits for a text before clicking it. tapSection waits
 * until exactly one help list is on screen before scrolling to an entry, and backTo pops the main
 * navigation back to a route. Web content is checked by walking the activity's view tree for
 * WebViews and reading each one's Robolectric shadow for its last loaded data or URL.
 */
package com.garbelio.help

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.unit.dp
import com.garbelio.ProgramGTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** G12 from program G's start: help, reached by its link. */
class HelpTest : ProgramGTest() {

    /**
     * Waiting first matters because each screen appears only after navigation settles, and
     * onNodeWithText fails when no node matches yet.
     */
    private fun tap(text: String) {
        advanceUntil { has(hasText(text)) }
        rule.onNodeWithText(text).performClick()
    }

    /**
     * Taps an entry of the help list, scrolled to it, once the list shows once (back from an
     * answer, it shows twice for a moment while the screens change).
     */
    private fun tapSection(text: String) {
        val list = hasScrollAction() and hasAnyDescendant(hasText("Delivery"))
        advanceUntil { rule.onAllNodes(list).fetchSemanticsNodes().size == 1 }
        rule.onNode(list).performScrollToNode(hasText(text))
        // the entry's title shows, whether the entry has a chevron or not
        rule.onNodeWithText(text, useUnmergedTree = true).assertWidthIsAtLeast(100.dp)
        tap(text)
    }

    /** The web views the screens show. */
    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    /**
     * Searches from the decor view, so web views in any screen or modal are found.
     */
    private fun webViews() = activity.window.decorView.webViews().map { shadowOf(it) }

    private fun backTo(route: String) {
        // Pops to the route without removing it, on the UI thread as NavController requires, then
        // advances the clock a second so the screens can change.
        rule.runOnUiThread { navigation.mainNavController!!.popBackStack(route, false) }
        rule.mainClock.advanceTimeBy(1_000)
    }

    // G12: help lists the backend's sections; a section opens its questions, a question its answer
    // (the route carries the id and title the answer screen reads), the closure section the screen
    // that dials customer care, a link section the help web page over the main screen
    @Test
    fun helpShowsSectionsQuestionsAnAnswerAccountClosureAndALinkPage() {
        // Opens help through its deep link rather than by navigating from home.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://help")))
        advanceUntil { route == "help_section_route" }
        tapSection("Delivery")
        tap("When will my order arrive?")
        advanceUntil { route?.startsWith("help_answers") == true }
        // The answer screen's route arguments carry the question id.
        val answer = navigation.mainNavController!!.currentBackStackEntry!!.arguments!!
        assertEquals("delivery-1", answer.getString("help_question_id"))
        advanceUntil { webViews().any { it.lastLoadDataWithBaseURL?.data?.contains("Standard delivery takes 3 to 5 working days") == true } }

        backTo("help_section_route")
        tapSection("Close my account")
        advanceUntil { has(hasText("Close your account")) }
        // Cleared so that the next started activity read below is the one this tap starts.
        shadowOf(activity.application).clearNextStartedActivities()
        tap("Call us")
        val dial = shadowOf(activity.application as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Uri encoding turns the number's spaces into %20, so they are put back before comparing.
        assertEquals("tel:0100 000 0000", dial.data.toString().replace("%20", " "))

        backTo("help_section_route")
        tapSection("Returns policy")
        advanceUntil { modalRoute?.startsWith("help_web_screen") == true }
        // The link section loads its page by URL, whereas an answer loads inline data, so a
        // different shadow field is checked.
        advanceUntil { webViews().any { it.lastLoadedUrl == "https://127.0.0.1:8765/help/returns-policy.page" } }
    }
}
