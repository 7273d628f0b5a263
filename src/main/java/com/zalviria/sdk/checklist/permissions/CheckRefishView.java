/*
 * Builds a white, vertical, centered LinearLayout with a bold title and a message below it, both
 * coloured by the ChecklistTheme. The constructor creates the two TextViews empty and then calls
 * refreshText. refreshText fills them from CheckPermissionsContent according to the granted and
 * denied flags, which are fixed at construction.
 */
package com.zalviria.sdk.checklist.permissions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

/**
 * Shows a title and a message that depend on the permission state.
 */

public class CheckRefishView extends LinearLayout {

    private CheckPermissionsContent content;
    private ChecklistTheme theme;
    private DensityHelper dpConverter;
    private DeviceInfo deviceInfo;
    private TextView titleView;
    private TextView messageView;
    /**
     * Both flags are final, so the text pair that refreshText chooses cannot switch after
     * construction. Showing a different permission state needs a new view.
     */
    private final boolean granted;
    private final boolean denied;

    /**
     * Class constructor
     *
     * @param context       activity context
     * @param content       content to display
     * @param dpConvertor   DensityHelper instance
     */
    public CheckRefishView(Context context, CheckPermissionsContent content,
                           DensityHelper dpConvertor, ChecklistTheme theme,
                           DeviceInfo deviceInfo, boolean granted, boolean denied) {
        super(context);

        this.content    = content;
        this.theme      = theme;
        this.dpConverter = dpConvertor;
        this.deviceInfo = deviceInfo;
        this.granted = granted;
        this.denied = denied;

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);

        // init text
        titleView = new TextView(context);
        titleView.setTextSize(18.0f);
        titleView.setTextColor(theme.getTextColor());
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);

        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The title spans the full width,
        // is as tall as its text and keeps 20dp of space below it before the message.
        LayoutParams titleLp = new LayoutParams(-1, -2);
        titleLp.setMargins(0, 0, 0, dpConvertor.dp(20));
        addView(titleView, titleLp);

        messageView = new TextView(context);
        messageView.setTextSize(16.0f);
        messageView.setTextColor(theme.getTextColor());

        messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        // The message is added without params, so the vertical LinearLayout gives it the defaults
        // of full width and content height.
        addView(messageView);

        this.setId(400);
        this.titleView.setId(401);
        this.messageView.setId(402);

        refreshText();
    }

    /**
     * This method is used to refresh text on CheckRefishView. It can be used on different states of permissions.
     */
    public void refreshText(){
        // Only a one-sided state picks a special pair. Granted without denied shows the granted
        // texts, and denied without granted shows the denied texts. Both true or both false fall
        // back to the general title and message.
        if(granted && !denied) {
            this.titleView.setText(content.getGrantedTitle());
            this.messageView.setText(content.getGrantedMessage());
        }
        else if(!granted && denied){
            this.titleView.setText(content.getDeniedTitle());
            this.messageView.setText(content.getDeniedMessage());
        }
        else {
            titleView.setText(content.getTitle());
            messageView.setText(content.getMessage());
        }
    }

}
