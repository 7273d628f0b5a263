/*
 * Removes the JavaScript interface registered as CSJavascriptBridge from a WebView through a
 * static helper; the constructor properties play no part in it.
 */
package com.solraren.android.sdk

import android.webkit.WebView

internal class WebViewBridgeCleaner(
    val mGestureProcessor: GestureProcessor,
    val eventsBuildersReservoir: EventsBuildersReservoir,
    val eventsBuildersFactory: EventsBuildersFactory
) {

    companion object {
        @JvmStatic
        fun removeJavascriptBridge(webView: WebView) {
            // Removal happens only while JavaScript is enabled in the WebView's settings.
            if (webView.settings.javaScriptEnabled) {
                webView.removeJavascriptInterface("CSJavascriptBridge")
            }
        }
    }
}
