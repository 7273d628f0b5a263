/*
 * Opens Help, clicks the Returns policy row, and checks that HelpWebViewFragment loads that
 * section's page on the site. The follow helper then gives false for a product page on the same
 * site and true for a page on another site, which starts an activity with that URL.
 */
package com.melrevia.help

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.help.web.view.HelpWebViewFragment
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.webview.follow
import com.melrevia.webview.loaded
import com.melrevia.webview.site
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// M13: from the start, a help section with a web path opens HelpWebViewFragment on that page; its
// links leave the app unless they stay on the site, and product links stay in the page
class HelpWebTest : ProgramMTest() {
    @Test
    fun aHelpPageLoadsAndOnlyOtherSitesAreHandedOut() {
        val program = ProgramM()
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.help))
        val sections = program.shown<com.melrevia.help.sections.view.HelpSectionsFragment>().requireView().findViewById<RecyclerView>(R.id.content_view)
        // More than three rows makes sure the Returns policy row, listed fourth, is bound.
        program.settle { sections.childCount > 3 }
        // The row is found by its name rather than its position.
        val policy = (0 until sections.childCount).map { sections.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name_text).text == "Returns policy" }
        policy.performClick()
        val web = program.shown<HelpWebViewFragment>("Returns policy").webView
        program.settle { web.loaded() != null }

        assertEquals(site("help/returns-policy.page"), web.loaded())
        assertFalse(web.follow(site("p1001.prd")))
        assertTrue(web.follow("https://partner.example.com/returns"))
        // peekNextStartedActivity leaves the started intent in place during the wait, and
        // nextStartedActivity then takes it out to read its data.
        program.settle { shadowOf(program.activity).peekNextStartedActivity() != null }
        assertEquals("https://partner.example.com/returns", shadowOf(program.activity).nextStartedActivity.dataString)
    }
}
