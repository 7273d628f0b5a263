// Stand-in for the push SDK's notification button info (not served by any registry); see
// NotificationListener: the id of the button tapped on a notification.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
    private final String buttonId;

    public NotificationActionButtonInfo(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonId() {
        return buttonId;
    }
}
