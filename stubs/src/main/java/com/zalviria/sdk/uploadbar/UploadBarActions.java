// Stand-in: the user-research SDK's upload-bar actions (outside code, not served).
package com.zalviria.sdk.uploadbar;

public interface UploadBarActions {
    void onAbortClosed();

    void onRetry();

    void onUploadDiscarded();

    void onUploadFinished();
}
