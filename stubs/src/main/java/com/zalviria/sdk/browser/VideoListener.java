// Stand-in: the user-research SDK's full-screen video listener (outside code, not served).
package com.zalviria.sdk.browser;

import android.view.View;
import android.webkit.WebChromeClient;

public interface VideoListener {
    View createVideoContainer();

    void onShowCustomView(View video, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
