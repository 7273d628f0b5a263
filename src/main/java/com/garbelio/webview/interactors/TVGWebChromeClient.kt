/*
 * Forwards WebChromeClient progress and title callbacks unchanged to the given interface, so one
 * implementation receives both loading progress and page titles.
 */
package com.garbelio.webview.interactors

import android.webkit.WebChromeClient
import android.webkit.WebView

class TVGWebChromeClient constructor(private val mInterface: TVGWebChromeInterface) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        mInterface.updateProgress(view, newProgress)
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        mInterface.updateTitle(title)
    }
}
