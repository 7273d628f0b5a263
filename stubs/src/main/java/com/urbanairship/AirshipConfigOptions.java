// Stand-in for the push SDK's take-off settings (not served by any registry); see UAirship. It
// holds the one setting program G gives: the small icon of the app's notifications.
package com.urbanairship;

public class AirshipConfigOptions {
    public final int notificationIcon;

    private AirshipConfigOptions(Builder builder) {
        this.notificationIcon = builder.notificationIcon;
    }

    public static class Builder {
        private int notificationIcon;

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
