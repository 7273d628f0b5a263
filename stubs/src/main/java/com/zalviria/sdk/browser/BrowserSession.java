// Stand-in: the user-research SDK's inner-browser session (outside code, not served): the study's
// web address and the screen listening to the browser.
package com.zalviria.sdk.browser;

public class BrowserSession {
    private String url;
    private BrowserListener listener;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BrowserListener getListener() {
        return listener;
    }

    public void setListener(BrowserListener listener) {
        this.listener = listener;
    }
}
