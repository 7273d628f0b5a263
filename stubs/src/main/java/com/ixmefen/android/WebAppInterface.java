// Stand-in: the web-analytics SDK's JavaScript bridge (outside code, not served); only the name it
// is registered under.
package com.ixmefen.android;

import android.webkit.WebView;

public class WebAppInterface {
    public WebAppInterface(WebView webView) {
    }

    /** The name the page scripts reach this bridge under. */
    public String f() {
        return "AnalyticsBridge";
    }
}
