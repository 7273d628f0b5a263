/*
 * Combines page lifecycle and chrome callbacks in one contract, adding a way to attach a Context.
 */
package com.garbelio.webview.core

import android.content.Context
import com.garbelio.webview.interactors.TVGWebChromeInterface

interface TVGWebViewInterface : TVGBaseWebViewInterface, TVGWebChromeInterface {

    fun attachContext(context: Context)
}
