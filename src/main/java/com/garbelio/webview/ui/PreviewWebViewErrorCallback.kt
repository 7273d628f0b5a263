/*
 * No-op WebViewErrorCallback: onError ignores every reported error.
 */
package com.garbelio.webview.ui

class PreviewWebViewErrorCallback : WebViewErrorCallback {
    override fun onError() {}
}
