/*
 * Drives the program's web screen. open() shows a GenericWebViewFragment for a site path and keeps
 * its WebView in web. The package's follow, finish, loaded and bridge helpers act on that WebView,
 * and site builds full page addresses from paths. opened() turns wherever the last link went into
 * one string: the activity started if any, else the primary navigation fragment's class and tag.
 * Each routing assertion therefore compares a single string. Bridge calls play the part of the
 * page's script reaching the app.
 */
package com.melrevia.webview

import android.webkit.WebResourceError
import android.webkit.WebView
import com.garbelio.events.IEventStreamConnection
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.base.view.ErrorFragment
import com.melrevia.events.CommerceEventType
import com.melrevia.events.observeCommerceEvents
import com.melrevia.utils.ServiceException
import com.melrevia.webview.view.GenericWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// M18: from the start, GenericWebViewFragment and WebViewModel load a page of the site and route
// each link the page follows; the page's script reaches the app through the JavaScript bridge
class WebRoutingTest : ProgramMTest() {

    private val program = ProgramM()
    /**
     * Replaced by every open(), so it refers to the page shown last.
     */
    private lateinit var web: WebView

    /** A page of the site in the program's web screen. */
    private fun open(path: String, external: Boolean = false): GenericWebViewFragment =
        program.show(GenericWebViewFragment.newInstance(path, external) as GenericWebViewFragment).also { web = it.webView }

    /** What the program opened for the last link: the activity it started, else the screen it shows. */
    private fun opened(): String {
        // An intent is described by its component class, or its action when it has none, then its
        // data. trim drops the trailing space when there is no data, giving, for example, just the
        // checkout activity's class name.
        program.started()?.let { return "${it.component?.className ?: it.action} ${it.dataString.orEmpty()}".trim() }
        // Otherwise the primary navigation fragment is described by class name and tag, for
        // example "ProductFragment Product".
        return program.activity.supportFragmentManager.primaryNavigationFragment!!.let { "${it.javaClass.simpleName} ${it.tag}" }
    }

    @Test
    fun aPageLoadsItsLinksAreRoutedAndItsScriptReachesTheApp() {
        open("help/contact-us.page")
        assertEquals(site("help/contact-us.page"), web.loaded())
        // The page request carries a Version-Number header whose text before the first space is
        // the app version.
        assertEquals("2.8.0", shadowOf(web).lastAdditionalHttpHeaders["Version-Number"]?.substringBefore(' '))

        // follow gives true when the app takes the link and false when the page loads it itself. A
        // tel link opens the dialler, an external page a VIEW intent, and a product page a
        // ProductFragment, while another help page stays in the web view.
        assertTrue(web.follow("tel:01000000000"))
        assertEquals("android.intent.action.DIAL tel:01000000000", opened())
        assertTrue(web.follow(site("external/partner.page")))
        assertEquals("android.intent.action.VIEW ${site("external/partner.page")}", opened())
        assertFalse(web.follow(site("help/delivery.page")))
        assertTrue(web.follow(site("p1001.prd")))
        assertEquals("ProductFragment Product", opened())
        // deepLink takes JSON with a link field and routes that link as if it were followed.
        web.bridge().deepLink("{\"link\":\"sdgapp://savedforlater\"}")
        assertEquals("SFLWebViewFragment ${R.id.saved}", opened())

        web.bridge().updateBasketCount("{\"count\":3}")
        // The count reaches program.basketCount asynchronously, so the test settles until it reads
        // 3.
        program.settle { program.basketCount.value == 3 }
    }

    @Test
    fun eachKindOfLinkGoesWhereTheConfigurationSays() {
        // Each pair maps a link to the description opened() must give. The market link is
        // rewritten onto the configured app store URL, keeping its id parameter.
        val routes = listOf(
            "mailto:help@example.com" to "android.intent.action.SENDTO mailto:help@example.com",
            "market://details?id=uk.co.very.myvery" to "android.intent.action.VIEW ${program.configuration.appStoreURL}&id=uk.co.very.myvery",
            "shopapp://home" to "HomeTestFragment ${R.id.home}",
            "sdgapp://savedforlater" to "SFLWebViewFragment ${R.id.saved}",
            site("") to "HomeTestFragment ${R.id.home}",
            // without bottom navigation the basket opens as checkout
            site("basket.page") to "com.melrevia.checkout.CheckoutActivity",
            // my account, forced open, asks a signed-out user to sign in
            site("account/myaccount/accountSummary.page") to "com.melrevia.account.LogInActivity",
            site("modal/returns.page?order=1") to "com.melrevia.modal.ModalWebViewActivity",
            site("account/login.page") to "com.melrevia.account.LogInActivity",
        )
        // The url doubles as the assertion message, so a failing route names itself.
        for ((url, screen) in routes) {
            open("help/contact-us.page")
            assertTrue(url, web.follow(url))
            assertEquals(url, screen, opened())
        }
        open("help/contact-us.page")
        // Another help page of the site stays in the web view.
        assertFalse(web.follow(site("help/returns-policy.page")))
    }

    @Test
    fun aListingLoadsInThePageAndOpensAsAGalleryWhenNoDepartmentIsNamedByIt() {
        // departments are looked up by name, which a listing's path is not
        open("help/contact-us.page")
        // The listing loads in the page, while the program also shows a ProductFragment tagged
        // "Products".
        assertFalse(web.follow(site("women/dresses.end?sort=price")))
        program.shown<com.melrevia.products.view.ProductFragment>("Products")
    }

    @Test
    fun withLinksForcedOutsideOnlyTheSitesOwnPagesStay() {
        // With external set, a link to another site leaves as a VIEW intent, while the site's own
        // help pages still load in place.
        val page = open("help/contact-us.page", external = true).webView
        assertTrue(page.follow("https://www.example.org/offers"))
        assertEquals("android.intent.action.VIEW https://www.example.org/offers", opened())
        assertFalse(page.follow(site("help/delivery.page")))
    }

    @Test
    fun aFailedPageOrAnErrorTheSiteReportsShowsTheErrorScreen() {
        open("help/contact-us.page")
        // Simulates a main-frame host lookup failure through the web view client. The error
        // screen's argument then carries a Throwable whose message is the description.
        shadowOf(web).webViewClient.onReceivedError(web, request(site("help/contact-us.page")), object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        // Reads each ErrorFragment's ERROR_ARG as a Throwable, so both the number of error screens
        // and their errors can be checked.
        fun errors() = program.activity.supportFragmentManager.fragments.filterIsInstance<ErrorFragment>()
            .map { it.requireArguments().getSerializable("ERROR_ARG") as Throwable? }
        program.settle { errors().size == 1 }
        assertEquals("net::ERR_NAME_NOT_RESOLVED", errors()[0]?.message)
        // An error code, title and message from the page produce a ServiceException whose response
        // holds the message.
        web.bridge().showHTML("{\"errorCode\":\"SD850\",\"errorTitle\":\"Sorry\",\"errorMessage\":\"Try again later\"}")
        // the later error replaces the earlier one: one error screen, the latest
        program.settle { errors().singleOrNull() is ServiceException }
        assertEquals("Try again later", (errors()[0] as ServiceException).response.errorMessage)
        // an answer without a message is no error to show
        web.bridge().showHTML("{\"errorCode\":\"\"}")
        // The always-true predicate lets pending work run before the count is checked again.
        program.settle { true }
        assertEquals(1, errors().size)
    }

    @Test
    fun backSkipsPagesThatCannotBeShownAgainAndTheReloadFollowsThePage() {
        val fragment = open("help/contact-us.page")
        // Four finished pages form the history. One back press goes from delivery past the login
        // and basket-with-item pages to contact-us, and a second press has nowhere to go.
        web.finish(site("help/contact-us.page"))
        web.finish(site("account/login.page"))
        web.finish(site("basket.page?itemAdded=p1001"))
        web.finish(site("help/delivery.page"))

        assertTrue(fragment.onBackPressed())
        assertEquals(site("help/contact-us.page"), web.url)
        assertFalse(fragment.onBackPressed())

        // The first refreshContent reloads. After allowReloadPage(false) the second does not, so
        // reloadInvocations stays 1.
        fragment.refreshContent()
        web.bridge().allowReloadPage(false)
        fragment.refreshContent()
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun theCheckoutsOfTheSiteAreCounted() {
        open("help/contact-us.page")
        val sent = mutableListOf<CommerceEventType>()
        // Collects the type of each commerce event sent through program.eventSender. stream is
        // touched at the end so it stays referenced for the whole test.
        val stream = (program.eventSender as IEventStreamConnection).observeCommerceEvents { sent += it.value.type }

        // Valid order JSON gives true and text that is not JSON gives false. Only the valid one
        // sends a CheckoutComplete, carrying its order id.
        assertTrue(web.bridge().checkoutComplete(
            "{\"order_id\":\"O-600001\",\"currency\":\"GBP\",\"subtotal\":25.0,\"total\":25.0,\"voucher\":\"\"," +
                "\"payment_type\":\"card\",\"acc_type\":\"cash\",\"customer_status\":\"new\",\"line_items\":[]}"
        ))
        assertFalse(web.bridge().checkoutComplete("not json"))
        assertEquals(1, sent.size)
        assertEquals("O-600001", (sent[0] as CommerceEventType.CheckoutComplete).transaction.orderID)
        stream.toString()
    }

    /**
     * A main-frame GET with no headers for the given URL, which is all onReceivedError is handed
     * here.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
