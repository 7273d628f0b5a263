/*
 * Helpers that drive a screen's WebView under Robolectric as a device's WebView would: links and
 * page-finished events go to the WebViewClient the screen registered on the view, and the last
 * loaded URL and the "Android" bridge are read from the view's shadow. postForm posts to the local
 * site with OkHttp and shares cookies through CookieManager, so a form post and the page's own
 * session see the same cookies.
 */
package com.melrevia.webview

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.net.toUri
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** The site's address of a path, as the program's configuration builds it. */
fun site(path: String) = "https://127.0.0.1:8765/$path"

/** A link the page follows, handed to the screen's page client the way the WebView hands it. */
fun WebView.follow(url: String): Boolean = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, object : WebResourceRequest {
    override fun getUrl() = url.toUri()
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
})

/** The page at this address finished loading. */
fun WebView.finish(url: String) {
    // The page goes into the shadow's history before the callback runs, so the history already
    // holds it when onPageFinished fires.
    shadowOf(this).pushEntryToHistory(url)
    shadowOf(this).webViewClient.onPageFinished(this, url)
}

fun WebView.loaded(): String? = shadowOf(this).lastLoadedUrl

@Suppress("UNCHECKED_CAST")
fun WebView.bridge() = shadowOf(this).getJavascriptInterface("Android") as WebViewJSInterface

/** A form the page posts to the site's [path], as the WebView posts it: with the site's cookies, keeping those it is given. */
fun postForm(path: String, vararg fields: Pair<String, String>): String {
    val cookies = CookieManager.getInstance()
    val form = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
    val request = Request.Builder().url("http://127.0.0.1:8765/$path").post(form)
    // Cookies are read and stored under the https address from site, while the request itself goes
    // over http to the same host and port, so the cookies the page would send are the ones sent
    // here.
    cookies.getCookie(site(path))?.let { request.header("Cookie", it) }
    // use closes the response after each Set-Cookie header is stored on its own, so several
    // cookies in one reply are all kept, and after the body is read as a string.
    return OkHttpClient().newCall(request.build()).execute().use { response ->
        response.headers("Set-Cookie").forEach { cookies.setCookie(site(path), it) }
        response.body!!.string()
    }
}
