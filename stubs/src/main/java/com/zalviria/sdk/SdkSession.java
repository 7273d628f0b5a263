// Stand-in: the user-research SDK's study settings (outside code, not served): the texts, colours
// and switches of its screens, with plain defaults, and whether recording is blocked.
package com.zalviria.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SdkSession {
    private boolean recordingDisabled;

    public boolean isRecordingDisabled() {
        return recordingDisabled;
    }

    public void setRecordingDisabled(boolean disabled) {
        recordingDisabled = disabled;
    }

    public boolean isTaskLinkEnabled() {
        return true;
    }

    public String getTaskLinkText() {
        return "Open the task";
    }

    public boolean isScreenTrackingEnabled() {
        return !recordingDisabled;
    }

    public boolean isScreenTrackingPaused() {
        return false;
    }

    public String getAbandonConfirmationText() {
        return "Give up this task?";
    }

    public String getConfirmButtonText() {
        return "Yes";
    }

    public String getCancelButtonText() {
        return "No";
    }

    public int getAccentColor() {
        return 0xFF2E7D5B;
    }

    public String getTooltipTitle() {
        return "Your study is running";
    }

    public String getTooltipFirstItem() {
        return "Tap the bubble to see your task";
    }

    public String getTooltipSecondItem() {
        return "Drag the bubble to move it";
    }

    public Bitmap getAvatarBitmap() {
        return circle(getAccentColor(), 96);
    }

    public Bitmap getCloseIcon() {
        return circle(Color.GRAY, 48);
    }

    public Bitmap getCloseIconActive() {
        return circle(Color.DKGRAY, 48);
    }

    private static Bitmap circle(int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }
}
