/*
 * Turns WebView navigation events into calls on a TVGBaseWebViewInterface. Page start and finish
 * are forwarded except for the blank placeholder page, and the view model decides which URLs to
 * override. Load and HTTP errors become pageError() only when they concern the page being shown:
 * load errors are matched by full URL, HTTP errors by path.
 */
package com.garbelio.webview.interactors

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.webview.core.TVGBaseWebViewInterface

open class TVGWebViewClient(private val viewModel: TVGBaseWebViewInterface) : WebViewClient() {
    companion object {
        /**
         * Loads of this placeholder page are ignored on both start and finish, so the view model
         * is told only about real pages.
         */
        private const val WEB_VIEW_APP_PAGE_DEFAULT = "about:blank"
    }

    override fun onPageFinished(view: WebView?, url: String) {
        logDebug(logTag(), "onPageFinished with URL: $url")
        // The base call runs before the placeholder check, so it also runs for the blank page.
        super.onPageFinished(view, url)
        if (url == WEB_VIEW_APP_PAGE_DEFAULT) return
        viewModel.notifyPageFinished(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        logDebug(logTag(), "onPageStarted with URL: $url")
        if (url == WEB_VIEW_APP_PAGE_DEFAULT) return
        viewModel.notifyPageStarted(url)
    }

    /**
     * Leaves the SSL error to the base WebViewClient, whose default handling cancels the load.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceError
    ) {
        val url = view.url
        // Errors for sub-resources such as images or scripts, whose URL differs from the page URL,
        // are ignored. If the view has no URL yet, every error is reported.
        if (url == null || url == request.url.toString()) {
            logError(logTag(), "onReceivedError: ${errorResponse.description} : ${request.url}")
            // No WebError is passed, so the default null reaches the view model.
            viewModel.pageError()
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        try {
            val url = view.url
            val path = Uri.parse(url).path
            // Only paths are compared, so a page at /home?a=1 and a failed request to /home?b=2
            // count as the same page and report an error.
            if (url == null || path == request.url.path) {
                logError(
                    logTag(),
                    "onReceivedHttpError: ${errorResponse.reasonPhrase} : ${request.url}"
                )
                viewModel.pageError()
            }
        } catch (e: NullPointerException) {
            // A NullPointerException from this check is logged, and no page error is sent for it.
            logError(logTag(), e)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request becomes the literal text "null" here, not a null value.
        val url = request?.url.toString()
        logDebug(logTag(), "shouldOverrideUrlLoading with URL: $url")
        super.shouldOverrideUrlLoading(view, request)
        // The base result is discarded; returning true stops the WebView from loading the URL
        // itself, and false lets it load.
        return viewModel.shouldOverrideUrl(url)
    }
}
