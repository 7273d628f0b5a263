// Stand-in: the user-research SDK's checklist message screen (outside code, not served): a bold title
// over a message, used by the error and permission screens.
package com.zalviria.sdk.checklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.utils.DensityHelper;

public class ChecklistMessageView extends LinearLayout {
    protected ChecklistMessageView(Context context, String title, String message, DensityHelper density, ChecklistTheme theme) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setPadding(density.dp(20), density.dp(20), density.dp(20), density.dp(20));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18f);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(theme.getTextColor());
        addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(16f);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setTextColor(theme.getTextColor());
        addView(messageView);
    }
}
