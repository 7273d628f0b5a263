package com.melrevia.webview

import android.webkit.WebResourceError
import android.webkit.WebView
import com.melrevia.events.CommerceEventType
import com.melrevia.events.observeCommerceEvents
import com.melrevia.shop.model.Department
import com.melrevia.utils.ServiceException
import com.melrevia.webview.view.GenericWebViewFragment
import com.melrevia.webview.view.GenericWebViewFragment_MembersInjector
import com.melrevia.webview.viewmodel.WebCoordinatorEvent
import com.melrevia.webview.viewmodel.WebViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// M18: GenericWebViewFragment and WebViewModel load a page of the site and route each link the
// page follows; the page's script reaches the app through the JavaScript bridge
@RunWith(RobolectricTestRunner::class)
@Config(application = WebApp::class)
class WebRoutingTest {

    private lateinit var graph: WebGraph
    private lateinit var web: WebView

    private fun open(path: String, external: Boolean = false, department: Department? = null): GenericWebViewFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        graph = WebGraph(host)
        val fragment = GenericWebViewFragment.newInstance(path, external) as GenericWebViewFragment
        with(graph) {
            GenericWebViewFragment_MembersInjector.create(
                provide(tracking), provide(events),
                factory { WebViewModel(coordinator, notification, downloads, permissions, configuration, Departments(department)) },
                provide(moshi), provide(jsInterface), provide(pageEvents)
            ).injectMembers(fragment)
        }
        host.supportFragmentManager.beginTransaction().add(host.contentID, fragment).commitNow()
        idle()
        web = fragment.webView
        return fragment
    }

    @Test
    fun aPageLoadsItsLinksAreRoutedAndItsScriptReachesTheApp() {
        open("help/contact-us.page")
        assertEquals(site("help/contact-us.page"), web.loaded())
        assertEquals("2.8.0", shadowOf(web).lastAdditionalHttpHeaders["Version-Number"]?.substringBefore(' '))

        assertTrue(web.follow("tel:01000000000"))
        assertTrue(web.follow(site("p1001.prd")))
        assertTrue(web.follow(site("external/partner.page")))
        assertFalse(web.follow(site("help/delivery.page")))
        web.bridge().deepLink("{\"link\":\"sdgapp://savedforlater\"}")
        assertEquals(
            listOf(
                WebCoordinatorEvent.SelectedPhoneLink("tel:01000000000"),
                WebCoordinatorEvent.SelectedProduct("p1001.prd"),
                WebCoordinatorEvent.SelectedExternalLink(site("external/partner.page")),
                WebCoordinatorEvent.SelectedAppLink("shopapp://savedforlater")
            ),
            graph.coordinator.events
        )

        web.bridge().updateBasketCount("{\"count\":3}")
        idle()
        assertEquals(3, graph.basket.getCount().value)
    }

    @Test
    fun eachKindOfLinkGoesWhereTheConfigurationSays() {
        open("help/contact-us.page")
        val routes = listOf(
            "mailto:help@example.com" to WebCoordinatorEvent.SelectedMailToLink("mailto:help@example.com"),
            "market://details?id=uk.co.very.myvery" to WebCoordinatorEvent.SelectedAppStore("id=uk.co.very.myvery"),
            "shopapp://basket" to WebCoordinatorEvent.SelectedAppLink("shopapp://basket"),
            "sdgapp://home" to WebCoordinatorEvent.SelectedAppLink("shopapp://home"),
            site("") to WebCoordinatorEvent.SelectedHome,
            site("basket.page") to WebCoordinatorEvent.SelectedBasket,
            site("account/myaccount/accountSummary.page") to WebCoordinatorEvent.SelectedAccount,
            site("modal/returns.page?order=1") to WebCoordinatorEvent.SelectedModalJourney("modal/returns.page?order=1"),
            site("account/login.page") to WebCoordinatorEvent.SelectedSignIn(site("account/login.page"), ""),
            site("help/returns-policy.page") to null
        )
        for ((url, event) in routes) {
            graph.coordinator.events.clear()
            assertEquals(url, event != null, web.follow(url))
            assertEquals(url, listOfNotNull(event), graph.coordinator.events)
        }
    }

    @Test
    fun aListingIsADepartmentWhenOneHasItsPathElseAGallery() {
        val women = Department(dimension = "d1", name = "Women", url = "women.end")
        open("help/contact-us.page", department = women)

        // the listing also loads in the page while the department is looked up
        assertFalse(web.follow(site("women.end")))
        assertFalse(web.follow(site("women/dresses.end?sort=price")))
        idle()
        assertEquals(
            listOf(WebCoordinatorEvent.SelectedDepartment(women), WebCoordinatorEvent.SelectedGallery("women/dresses.end?sort=price")),
            graph.coordinator.events
        )
    }

    @Test
    fun withLinksForcedOutsideOnlyTheSitesOwnPagesStay() {
        open("help/contact-us.page", external = true)
        assertTrue(web.follow("https://www.example.org/offers"))
        assertFalse(web.follow(site("help/delivery.page")))
        assertEquals(listOf(WebCoordinatorEvent.SelectedExternalLink("https://www.example.org/offers")), graph.coordinator.events)
    }

    @Test
    fun aFailedPageOrAnErrorTheSiteReportsShowsTheErrorScreen() {
        open("help/contact-us.page")
        shadowOf(web).webViewClient.onReceivedError(web, request(site("help/contact-us.page")), object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        web.bridge().showHTML("{\"errorCode\":\"SD850\",\"errorTitle\":\"Sorry\",\"errorMessage\":\"Try again later\"}")
        // an answer without a message is no error to show
        web.bridge().showHTML("{\"errorCode\":\"\"}")
        idle()

        assertEquals("net::ERR_NAME_NOT_RESOLVED", graph.coordinator.errors[0]?.message)
        assertEquals("Try again later", (graph.coordinator.errors[1] as ServiceException).response.errorMessage)
        assertEquals(2, graph.coordinator.errors.size)
    }

    @Test
    fun backSkipsPagesThatCannotBeShownAgainAndTheReloadFollowsThePage() {
        val fragment = open("help/contact-us.page")
        web.finish(site("help/contact-us.page"))
        web.finish(site("account/login.page"))
        web.finish(site("basket.page?itemAdded=p1001"))
        web.finish(site("help/delivery.page"))

        assertTrue(fragment.onBackPressed())
        assertEquals(site("help/contact-us.page"), web.url)
        assertFalse(fragment.onBackPressed())

        fragment.refreshContent()
        web.bridge().allowReloadPage(false)
        fragment.refreshContent()
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun theCheckoutsOfTheSiteAreCounted() {
        open("help/contact-us.page")
        val sent = mutableListOf<CommerceEventType>()
        graph.events.observeCommerceEvents { sent += it.value.type }

        assertTrue(web.bridge().checkoutComplete(
            "{\"order_id\":\"O-600001\",\"currency\":\"GBP\",\"subtotal\":25.0,\"total\":25.0,\"voucher\":\"\"," +
                "\"payment_type\":\"card\",\"acc_type\":\"cash\",\"customer_status\":\"new\",\"line_items\":[]}"
        ))
        assertFalse(web.bridge().checkoutComplete("not json"))
        assertEquals(1, sent.size)
        assertEquals("O-600001", (sent[0] as CommerceEventType.CheckoutComplete).transaction.orderID)
    }

    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
