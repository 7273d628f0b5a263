/*
 * Runs the search journey from a fresh start: the home toolbar's field opens the search screen,
 * three typed letters bring matching suggestions, two bring none, and a submitted term opens its
 * results and returns as a recent search that can be cleared. Waits go through until, which runs
 * the main looper's posted work on each poll and reports the route and visible texts when it times
 * out.
 */
package com.garbelio.search

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import com.garbelio.ProgramGTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Program G's search (G4) from the start: home's search bar opens it, the toolbar field drives it. */
class SearchTest : ProgramGTest() {

    /**
     * Reads the text of each suggestion row from the unmerged tree, joining a row's texts into one
     * string.
     */
    private fun items() = rule.onAllNodesWithTag("search_item_text", useUnmergedTree = true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    /** Waits, running what the program posted to the main thread meanwhile; tells what shows if it fails. */
    private fun until(condition: () -> Boolean) = try {
        advanceUntil { shadowOf(Looper.getMainLooper()).idle(); condition() }
    } catch (e: AssertionError) {
        // The message lists the route, the visible texts and the suggestions; the original failure
        // stays as the cause.
        throw AssertionError("$route ${texts()} ${items()}", e)
    }

    private fun field() = rule.onNodeWithTag("toolbar_search_text")

    // G4: suggestions from three letters, only those that match; a submit opens the results and
    // is kept among the recent searches, which can be removed
    @Test
    fun typingShowsMatchingSuggestionsAndASubmitOpensTheResults() {
        start()
        // home's toolbar shows the field, and a tap on it opens search
        field().assertWidthIsAtLeast(200.dp).performClick()
        until { route == "searchScreen" }

        field().performTextInput("dre")
        until { items().isNotEmpty() }
        assertTrue(items().toString(), items().all { it.contains("dre", ignoreCase = true) })

        field().performTextReplacement("dr")
        // Below three letters the suggestions go and the placeholder shows.
        until { items().isEmpty() && has(hasTestTag("search_placeholder_text")) }

        field().performTextReplacement("wrap dress")
        field().performImeAction()
        // The results open as a product screen whose arguments carry the term's path,
        // e/q/wrap-dress.end.
        until { route?.startsWith("product_screen") == true }
        // the results page for the term
        assertTrue(navigation.mainNavController!!.currentBackStackEntry!!.arguments.toString().contains("e/q/wrap-dress.end"))

        // back on the search screen with the field emptied, the submitted term is a recent search
        activity.onBackPressedDispatcher.onBackPressed()
        until { route == "searchScreen" && has(hasTestTag("toolbar_search_text")) }
        field().performTextReplacement("")
        // With the field empty the list shows recent searches, here only the submitted term.
        until { items() == listOf("wrap dress") }
        rule.onAllNodesWithTag("search_item_clear", useUnmergedTree = true).onFirst().performClick()
        until { items().isEmpty() }
    }
}
