/*
 * Web view error states: Error and Network carry message text, while Healthy keeps the empty
 * default.
 */
package com.garbelio.webview.model

sealed class WebViewErrorState {
    open val text: String = ""
    data class Error(override val text: String = "") : WebViewErrorState()
    data class Network(override val text: String = "") : WebViewErrorState()
    object Healthy : WebViewErrorState()
}
