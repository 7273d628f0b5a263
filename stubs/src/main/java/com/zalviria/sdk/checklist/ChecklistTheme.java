// Stand-in: the user-research SDK's checklist colours (outside code, not served), plain defaults.
package com.zalviria.sdk.checklist;

import android.graphics.Color;

import com.zalviria.sdk.Session;

public class ChecklistTheme {
    public ChecklistTheme(Session session) {
    }

    public int getTextColor() {
        return 0xFF212121;
    }

    public int getPrimaryTextColor() {
        return Color.WHITE;
    }

    public int getHeaderColor() {
        return 0xFF2E7D5B;
    }

    public int getActionButtonColor() {
        return 0xFF2E7D5B;
    }

    public int getActionButtonBorderColor() {
        return 0xFF1B5E20;
    }

    public int getSecondaryButtonColor() {
        return Color.WHITE;
    }

    public int getSecondaryButtonBorderColor() {
        return 0xFF2E7D5B;
    }

    public int getSecondaryButtonTextColor() {
        return 0xFF2E7D5B;
    }
}
