// Stand-in: the user-research SDK's storage error texts (outside code, not served).
package com.zalviria.sdk.checklist.storage;

import com.zalviria.sdk.checklist.ChecklistContent;

import org.json.JSONObject;

public class ErrorContent2 extends ChecklistContent {
    public ErrorContent2(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return text("title", "Not enough space");
    }

    public String getMessage() {
        return text("message", "Free some storage on the device to record the study");
    }

    public String getActionButtonText() {
        return text("actionButtonText", "Try again");
    }

    public String getSecondaryButtonText() {
        return text("secondaryButtonText", "Cancel");
    }
}
