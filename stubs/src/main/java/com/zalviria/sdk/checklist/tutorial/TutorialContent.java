// Stand-in: the user-research SDK's tutorial checklist texts and video (outside code, not served).
package com.zalviria.sdk.checklist.tutorial;

import com.zalviria.sdk.checklist.ChecklistContent;

import org.json.JSONObject;

public class TutorialContent extends ChecklistContent {
    public TutorialContent(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return text("title", "How the study works");
    }

    public String getDescription() {
        return text("description", "Watch this short video before you start");
    }

    public String getActionButtonText() {
        return text("actionButtonText", "Continue");
    }

    public String getVideoUrl() {
        return text("videoUrl", "");
    }

    public int getVideoWidth() {
        return number("videoWidth", 16);
    }

    public int getVideoHeight() {
        return number("videoHeight", 9);
    }

    /** Base64 data URIs, if the study gives them. */
    public String getThumbnail() {
        return text("thumbnail", null);
    }

    public String getErrorIcon() {
        return text("errorIcon", null);
    }

    public String getErrorMessage() {
        return text("errorMessage", "The video could not be played. Tap to try again");
    }
}
