// Stand-in: the user-research SDK's study navigator (outside code, not served): back through the
// study's web pages, then out of the inner browser, ending the study when asked to.
package com.zalviria.sdk.coordinator;

import com.zalviria.sdk.browser.BrowserListener;
import com.zalviria.sdk.browser.BrowserSession;
import com.zalviria.sdk.browser.WebBridge;

public class Navigator {
    private final Coordinator coordinator;
    private final BrowserSession browserSession;
    private final WebBridge webBridge;

    Navigator(Coordinator coordinator, BrowserSession browserSession, WebBridge webBridge) {
        this.coordinator = coordinator;
        this.browserSession = browserSession;
        this.webBridge = webBridge;
    }

    /** True while the study's web page has pages to go back to. */
    public boolean isActive() {
        return webBridge.getWebView() != null && webBridge.getWebView().canGoBack();
    }

    public void close(boolean endStudy) {
        if (!endStudy && isActive()) {
            webBridge.getWebView().goBack();
            return;
        }
        BrowserListener listener = browserSession.getListener();
        if (listener != null) {
            listener.onClose();
        }
        if (endStudy) {
            coordinator.finalizeStudy();
        }
    }
}
