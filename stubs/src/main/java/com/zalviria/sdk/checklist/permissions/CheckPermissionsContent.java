// Stand-in: the user-research SDK's permission checklist texts (outside code, not served).
package com.zalviria.sdk.checklist.permissions;

import com.zalviria.sdk.checklist.ChecklistContent;

import org.json.JSONObject;

public class CheckPermissionsContent extends ChecklistContent {
    public CheckPermissionsContent(JSONObject json) {
        super(json);
    }

    public String getWelcome() {
        return text("welcome", "Thank you for taking part in this study");
    }

    public String getWelcomeTitle() {
        return text("welcomeTitle", "Welcome");
    }

    public String getWelcomeActionText() {
        return text("welcomeActionText", "Continue");
    }

    public String getTitle() {
        return text("title", "Permissions");
    }

    public String getMessage() {
        return text("message", "The study needs to record the screen and the microphone");
    }

    public String getGrantedTitle() {
        return text("grantedTitle", "Permissions given");
    }

    public String getGrantedMessage() {
        return text("grantedMessage", "You can start the study");
    }

    public String getDeniedTitle() {
        return text("deniedTitle", "Permissions refused");
    }

    public String getDeniedMessage() {
        return text("deniedMessage", "The study cannot start without them");
    }

    public String getPermissionsTitle() {
        return text("permissionsTitle", "Permissions");
    }

    public String getPermissionsActionText() {
        return text("permissionsActionText", "Allow");
    }

    public String getPermissionsSecondaryText() {
        return text("permissionsSecondaryText", "Not now");
    }

    public String getRefishTitle() {
        return text("refishTitle", "Permissions needed");
    }

    public String getRefishFirstOnlyTitle() {
        return text("refishFirstOnlyTitle", "Screen recording needed");
    }

    public String getRefishSecondOnlyTitle() {
        return text("refishSecondOnlyTitle", "Microphone needed");
    }

    public String getRefishActionText() {
        return text("refishActionText", "Settings");
    }

    public String getRefishSecondaryText() {
        return text("refishSecondaryText", "Cancel");
    }
}
