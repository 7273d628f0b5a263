// Stand-in for the SDK's missing web-view manager, under the name program G calls: a(webView) adds
// the SDK's JavaScript bridge ("CSJavascriptBridge", the name the vendored WebViewBridgeCleaner
// removes). The page reports its JavaScript errors through it; they become the vendored
// JavascriptErrorEvent (marked as from a web view) in the SDK's event sink.
package com.solraren.android.api

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solraren.android.Solraren
import com.solraren.android.sdk.JavascriptErrorEvent

object CsWebViewManager {
    @JvmStatic
    @SuppressLint("JavascriptInterface")
    fun a(webView: WebView) {
        webView.addJavascriptInterface(Bridge(), "CSJavascriptBridge")
    }

    class Bridge {
        @JavascriptInterface
        fun jsError(message: String?, source: String?, line: Int, column: Int) {
            val builder = JavascriptErrorEvent.JavascriptErrorEventBuilder()
            builder.setMessage(message)
            builder.setSource(source)
            builder.setLine(line)
            builder.setColumn(column)
            builder.markWebView()
            Solraren.eventSink?.accept(builder)
        }
    }
}
