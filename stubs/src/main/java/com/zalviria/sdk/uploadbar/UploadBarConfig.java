// Stand-in: the user-research SDK's upload-bar texts and colours (outside code, not served), with
// plain defaults and the checklist theme for the template.
package com.zalviria.sdk.uploadbar;

import android.content.Context;
import android.graphics.Color;

import com.zalviria.sdk.checklist.ChecklistTheme;

public class UploadBarConfig {
    private final UploadBarModel model;
    private final ChecklistTheme theme;

    public UploadBarConfig(Context context, UploadBarModel model, ChecklistTheme theme) {
        this.model = model;
        this.theme = theme;
    }

    public ChecklistTheme templateStyle() {
        return theme;
    }

    public int hostAppStyle() {
        return android.R.style.Theme_DeviceDefault_Light_NoActionBar;
    }

    public String progressText(float progress) {
        return Math.round(progress * 100) + "%";
    }

    public int textColor() {
        return theme.getTextColor();
    }

    public int barBackgroundColor() {
        return 0xFFE7E7E7;
    }

    public int uploadingColor() {
        return 0xFF1E88E5;
    }

    public int successColor() {
        return 0xFF2E7D5B;
    }

    public int errorColor() {
        return 0xFFB00020;
    }

    public String uploadingTitle() {
        return "Sending your study";
    }

    public String uploadingDetailText() {
        return "Please keep the app open";
    }

    public String successTitle() {
        return "Study sent";
    }

    public String successMessage() {
        return "Thank you for taking part";
    }

    public String errorTitle() {
        return "Sending failed";
    }

    public String errorMessage() {
        return "The study could not be sent";
    }

    public String errorDetailText() {
        return "Check your connection and try again";
    }

    public String errorActionButtonText() {
        return "Try again";
    }

    public String errorSecondaryButtonText() {
        return "Discard";
    }

    public String abortTitle() {
        return "Study stopped";
    }

    public String abortMessage() {
        return "The study was stopped before it ended";
    }

    public String lostDataTitle() {
        return "Study lost";
    }

    public String lostDataMessage() {
        return "The study's recording is no longer available";
    }

    public String closeButtonText() {
        return "Close";
    }

    public String dialogTitle() {
        return "Discard the study?";
    }

    public String dialogMessage() {
        return "Your recording will be deleted";
    }

    public String dialogNegativeButtonText() {
        return "Discard";
    }

    public String dialogPositiveButtonText() {
        return "Keep";
    }
}
