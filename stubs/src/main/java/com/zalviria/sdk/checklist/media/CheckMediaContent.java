// Stand-in: the user-research SDK's microphone checklist texts and colours (outside code, not served).
package com.zalviria.sdk.checklist.media;

import com.zalviria.sdk.checklist.ChecklistContent;

import org.json.JSONObject;

public class CheckMediaContent extends ChecklistContent {
    public CheckMediaContent(JSONObject json) {
        super(json);
    }

    public String getText() {
        return text("text", "Say something to test your microphone");
    }

    public int getIconColor() {
        return number("iconColor", 0xFF2E7D5B);
    }

    public int getRingColor() {
        return number("ringColor", 0xFFA5D6A7);
    }

    public String getMediaTitle() {
        return text("mediaTitle", "Microphone");
    }

    public String getMediaActionText() {
        return text("mediaActionText", "It works");
    }

    public String getMediaErrorTitle() {
        return text("mediaErrorTitle", "Microphone not heard");
    }

    public String getMediaErrorText() {
        return text("mediaErrorText", "Check that nothing else is using the microphone");
    }

    public String getMediaErrorActionText() {
        return text("mediaErrorActionText", "Try again");
    }

    public String getMediaErrorSecondaryText() {
        return text("mediaErrorSecondaryText", "Skip");
    }
}
