/*
 * Contract with one method, onError, for reporting a web view error.
 */
package com.garbelio.webview.ui

interface WebViewErrorCallback {
    fun onError()
}
