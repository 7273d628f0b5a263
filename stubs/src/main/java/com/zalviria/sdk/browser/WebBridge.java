// Stand-in: the user-research SDK's study web view (outside code, not served): a plain WebView that
// reports a page that fails to load as a time-out and hands full-screen video to the screen.
package com.zalviria.sdk.browser;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalviria.sdk.log.EventLogger;

public class WebBridge {
    private final BrowserSession session;
    private final EventLogger logger;
    private WebView webView;
    private VideoListener videoListener;

    public WebBridge(BrowserSession session, EventLogger logger) {
        this.session = session;
        this.logger = logger;
    }

    public WebView getWebView() {
        return webView;
    }

    public void initialize(Activity activity, boolean showStaticLoader) {
        if (webView != null) {
            return;
        }
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(showStaticLoader ? Color.WHITE : Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && session.getListener() != null) {
                    logger.warn("WebBridge", "L09E004", "Page failed: " + error.getDescription());
                    session.getListener().onTimeout();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (videoListener != null) {
                    videoListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (videoListener != null) {
                    videoListener.onHideCustomView();
                }
            }
        });
    }

    public void attachToLayout(ViewGroup layout) {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public void evaluate(String script) {
        if (webView != null) {
            webView.loadUrl(script);
        }
    }

    public void pause() {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }

    public void destroy() {
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
