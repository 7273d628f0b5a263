/*
 * Declares the contract a web view client reports to: page start, finish and error events, URL
 * override decisions, and back navigation. Toolbar and error state are exposed as LiveData for
 * observers.
 */
package com.garbelio.webview.core

import android.webkit.WebView
import androidx.lifecycle.LiveData
import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.webview.model.ToolbarModel
import com.garbelio.webview.model.WebViewErrorState
import com.garbelio.webview.ui.WebViewErrorCallback

interface TVGBaseWebViewInterface : WebViewErrorCallback {

    fun getWebView(): WebView?

    fun notifyPageStarted(url: String)

    fun notifyPageFinished(url: String)

    /**
     * Null is the default, so a caller can report a failure without details.
     */
    fun pageError(error: WebError? = null)

    fun shouldOverrideUrl(url: String): Boolean

    val toolbarState: LiveData<ToolbarModel>

    val errorState: LiveData<WebViewErrorState>

    /**
     * Force defaults to false.
     */
    fun navigateBack(force: Boolean = false)

    fun canGoBack(): Boolean
}
