// Stand-in: the user-research SDK's "all set" checklist texts (outside code, not served).
package com.zalviria.sdk.checklist.ok;

import com.zalviria.sdk.checklist.ChecklistContent;

import org.json.JSONObject;

public class CheckOkContent extends ChecklistContent {
    public CheckOkContent(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return text("title", "You are all set");
    }

    public String getActionButtonText() {
        return text("actionButtonText", "Start");
    }

    /** The image as a base64 data URI, if the study gives one. */
    public String getImage() {
        return text("image", null);
    }
}
