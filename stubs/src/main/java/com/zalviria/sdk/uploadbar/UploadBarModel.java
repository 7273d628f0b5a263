// Stand-in: the user-research SDK's upload-bar model (outside code, not served): the session whose
// recording is uploaded.
package com.zalviria.sdk.uploadbar;

import com.zalviria.sdk.Session;

public class UploadBarModel {
    final Session session;

    public UploadBarModel(Session session) {
        this.session = session;
    }
}
