package com.garbelio.webview

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import backend.Backend
import com.garbelio.ProgramGTest
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.domain.download.DownloadStatus
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.product.viewmodel.ProductViewModel
import com.garbelio.save.viewmodel.SaveForLaterViewModel
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.viewmodel.ModalWebViewModel
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Program G's web screens from the start (G5, G6, G7, G15); the host's WebView records what it loads. */
class WebScreensTest : ProgramGTest() {

    /** The web screen's view model once its destination is on top and its WebView exists. */
    private inline fun <reified T : TVGBaseWebViewModel> screen(route: String, crossinline controller: () -> NavHostController? = { navigation.mainNavController }): T {
        advanceUntil { controller()?.currentDestination?.route?.startsWith(route) == true }
        val viewModel = ViewModelProvider(controller()!!.currentBackStackEntry!!)[T::class.java]
        advanceUntil { viewModel.getCurrentWebView() != null }
        return viewModel
    }

    private fun loaded(viewModel: TVGBaseWebViewModel) = shadowOf(viewModel.getCurrentWebView()).lastLoadedUrl

    /** The object the page reaches as window.Android. */
    private fun bridge(viewModel: TVGBaseWebViewModel) =
        shadowOf(viewModel.getCurrentWebView()).getJavascriptInterface("Android") as WebViewJSInterface

    /** What the page posts to its own site, in the program's session (its cookies). */
    private fun post(path: String, form: String): String {
        val connection = URL(Backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(Backend.baseUrl()))
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    private fun basketBadge(count: Int) = has(hasTestTag("bottom_nav_basket") and hasAnyDescendant(hasText(count.toString())))

    /** A link followed in the page: true when the program takes it out of the WebView. */
    private fun follow(viewModel: TVGBaseWebViewModel, url: String): Boolean {
        val webView: WebView = viewModel.getCurrentWebView()!!
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /** Waits, running what the program posted to the main thread meanwhile; tells what shows if it fails. */
    private fun until(condition: () -> Boolean) = try {
        advanceUntil { shadowOf(Looper.getMainLooper()).idle(); condition() }
    } catch (e: AssertionError) {
        throw AssertionError("$route ${texts()}", e)
    }

    private fun started() = shadowOf(activity).nextStartedActivity

    // G5: a product link opens the product page; its add-to-basket call (after the page's own post
    // to the site) shows the added-to-basket sheet with its recommendation and the new count; share
    @Test
    fun productPageAddsToBasketShowsTheSheetAndShares() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://shop/p1001.prd")))
        val product = screen<ProductViewModel>("product_screen")
        assertEquals(Backend.baseUrl().ensureSecure() + "p1001.prd", loaded(product))

        val added = post("basket/add", "productId=p1001&quantity=1")
        val page = bridge(product)
        assertTrue(page.updateBasketCount("""{"count":1}"""))
        assertTrue(page.addedToBasket(JSONObject(added).getJSONObject("addedToBasket").toString()))
        until { route == "addedToBasketModal" }
        until { basketBadge(1) }
        until { has(hasText("You may also like")) }

        while (started() != null) continue
        page.share("""{"image":"","link":"https://host.example/p1001.prd?x=1"}""")
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://www.shop.example/p1001.prd",
            (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    // G6: the basket tab loads the basket page; the page's count call sets the count and each
    // finished page starts or resumes the basket session, whose count replaces it
    @Test
    fun basketPageLoadsAndItsSessionSetsTheCount() {
        start()
        rule.onNodeWithTag("bottom_nav_basket").performClick()
        val basket = screen<BasketViewModel>("basket_screen")
        assertEquals(Backend.baseUrl().ensureSecure() + "basket.page", loaded(basket))

        bridge(basket).updateBasketCount("""{"count":5}""")
        until { basketBadge(5) }
        post("basket/add", "productId=p1001&quantity=2")
        val webView = basket.getCurrentWebView()!!
        shadowOf(webView).webViewClient.onPageFinished(webView, loaded(basket))
        until { basketBadge(2) }
    }

    // G7: the saved tab loads the saved-items page
    @Test
    fun savedItemsPageLoads() {
        start()
        rule.onNodeWithTag("bottom_nav_save").performClick()
        val saved = screen<SaveForLaterViewModel>("saved_screen")
        assertEquals(Backend.baseUrl().ensureSecure() + "account/myaccount/savedForLater.page", loaded(saved))
    }

    // G15: links followed in a page: phone and mail leave for their apps, letters open in a custom
    // tab, an ordinary page stays, a download reaches the downloads, a modal page opens the modal
    // web screen over the main one, and an app-scheme link (from the page's bridge too) opens its
    // screen; the bridge's stop-loading call hides the loader
    @Test
    fun webPagesRouteTheirLinks() {
        // the user allowed all cookies at the consent banner: the program follows app links from
        // its pages whatever the consent
        OTPublishersHeadlessSDK(ApplicationProvider.getApplicationContext()).saveConsent("Banner - Allow All")
        start()
        rule.onNodeWithTag("bottom_nav_basket").performClick()
        val basket = screen<BasketViewModel>("basket_screen")
        while (started() != null) continue

        assertTrue(follow(basket, "tel:01000000000"))
        assertEquals(Intent.ACTION_DIAL, started().action)
        assertTrue(follow(basket, "mailto:help@shop.example"))
        assertEquals(Intent.ACTION_SENDTO, started().action)
        assertTrue(follow(basket, "https://eletters.retailer.example/letter"))
        assertEquals("https://eletters.retailer.example/letter", started().dataString)
        assertFalse(follow(basket, Backend.baseUrl() + "info/delivery.page"))
        bridge(basket).stopLoading(true)
        assertFalse(basket.getLoadingFlow().value)

        // a file the page offers goes to the downloads; once there it can be opened
        val source = Backend.baseUrl() + "statements/march.pdf"
        shadowOf(basket.getCurrentWebView()).downloadListener
            .onDownloadStart(source, "", "attachment; filename=\"march.pdf\"", "application/pdf", 0)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        until { downloads.requestCount == 1 }
        val download = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(source.ensureSecure(), download.uri.toString())
        download.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.id))
        until { basket.getDownloadStatusData().value is DownloadStatus.Downloaded }

        assertTrue(follow(basket, Backend.baseUrl() + "modal/terms.page"))
        val modal = screen<ModalWebViewModel>("modal_web_screen") { navigation.modalNavController }
        assertTrue(loaded(modal)!!.endsWith("terms.page"))
        activity.onBackPressedDispatcher.onBackPressed()
        until { modalRoute == "main_screen_route" }

        assertTrue(follow(basket, "shopapp://savedforlater"))
        until { route == "saved_screen" }
        val saved = screen<SaveForLaterViewModel>("saved_screen")
        bridge(saved).deepLink("""{"link":"shopapp://basket"}""")
        until { route == "basket_screen" }
    }
}
