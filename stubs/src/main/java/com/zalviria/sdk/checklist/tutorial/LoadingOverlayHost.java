// Stand-in: the user-research SDK's video loading host (outside code, not served).
package com.zalviria.sdk.checklist.tutorial;

public interface LoadingOverlayHost {
    void showLoading();
}
