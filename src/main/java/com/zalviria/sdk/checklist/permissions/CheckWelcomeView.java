/*
 * Provides a single bold, full-width TextView that shows the welcome string of a
 * CheckPermissionsContent, centred horizontally and coloured by the ChecklistTheme.
 */
package com.zalviria.sdk.checklist.permissions;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.ChecklistTheme;

/*
 * This class draws welcome text for permissions widget
 */
public class CheckWelcomeView extends TextView {

    public CheckWelcomeView(Context context, ChecklistTheme theme, CheckPermissionsContent content) {
        super(context);

        // These are FrameLayout params, giving the text full width and a height that wraps its
        // content.
        this.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setTextSize(18f);
        setTextColor(theme.getTextColor());
        setText(content.getWelcome());
        setTypeface(this.getTypeface(), Typeface.BOLD);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
