/*
 * Receives page title and loading progress updates from a web view.
 */
package com.garbelio.webview.interactors

import android.webkit.WebView

interface TVGWebChromeInterface {
    fun updateTitle(title: String)
    fun updateProgress(view: WebView?, newProgress: Int)
}
