/*
 * Implementers get the WebView itself rather than an event object.
 */
package com.garbelio.analytics.eventinterfaces

import android.webkit.WebView

/** For SDKs that track the events of the app's web pages */
interface IAnalyticsWebView
{
    fun initiateWebEventTracking( webView : WebView )
}
