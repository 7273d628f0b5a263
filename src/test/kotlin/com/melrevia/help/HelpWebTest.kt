package com.melrevia.help

import com.melrevia.help.web.view.HelpWebViewFragment
import com.melrevia.help.web.view.HelpWebViewFragment_MembersInjector
import com.melrevia.help.web.viewmodel.HelpWebViewModel
import com.melrevia.webview.Departments
import com.melrevia.webview.HostActivity
import com.melrevia.webview.WebApp
import com.melrevia.webview.WebGraph
import com.melrevia.webview.follow
import com.melrevia.webview.idle
import com.melrevia.webview.loaded
import com.melrevia.webview.viewmodel.WebCoordinatorEvent
import com.melrevia.webview.site
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// M13: a help section with a web path opens HelpWebViewFragment on that page; its links leave the
// app unless they stay on the site, and product links stay in the page
@RunWith(RobolectricTestRunner::class)
@Config(application = WebApp::class)
class HelpWebTest {
    @Test
    fun aHelpPageLoadsAndOnlyOtherSitesAreHandedOut() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val graph = WebGraph(host)
        val fragment = HelpWebViewFragment.newInstance("help/returns-policy.page") as HelpWebViewFragment
        with(graph) {
            HelpWebViewFragment_MembersInjector.create(
                provide(tracking), provide(events),
                factory { HelpWebViewModel(coordinator, notification, downloads, permissions, session, configuration, Departments(), pageEvents) },
                provide(moshi), provide(jsInterface), provide(pageEvents)
            ).injectMembers(fragment)
        }
        host.supportFragmentManager.beginTransaction().add(host.contentID, fragment).commitNow()
        idle()
        val web = fragment.webView

        assertEquals(site("help/returns-policy.page"), web.loaded())
        assertFalse(web.follow(site("p1001.prd")))
        assertTrue(web.follow("https://partner.example.com/returns"))
        assertEquals(listOf(WebCoordinatorEvent.SelectedExternalLink("https://partner.example.com/returns")), graph.coordinator.events)
    }
}
