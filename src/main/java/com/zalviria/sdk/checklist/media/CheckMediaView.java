/*
 * Builds a full-size, white, centered LinearLayout that shows an audio indicator and a text label,
 * both taken from a CheckMediaContent and coloured by the ChecklistTheme. The constructor creates
 * and adds the two children, then calls updateOrientation to pick the layout axis from the current
 * configuration. Callers drive the indicator through setVolume and can call updateOrientation
 * again after a rotation.
 */
package com.zalviria.sdk.checklist.media;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.template.Refreshable;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class CheckMediaView extends LinearLayout implements Refreshable {

    private Context context;
    private TextView label;
    private DensityHelper dpConverter;
    private CheckMediaAudioView audioView;
    private CheckMediaContent content;
    private DeviceInfo deviceInfo;
    private ChecklistTheme theme;

    public CheckMediaView(Context context, CheckMediaContent content,
                          DensityHelper dpConverter, ChecklistTheme checklistTheme,
                          DeviceInfo deviceInfo) {

        super(context);

        this.content = content;
        this.context = context;
        this.dpConverter = dpConverter;
        this.deviceInfo = deviceInfo;
        this.theme = checklistTheme;

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);

        setId(500);

        // The indicator is a fixed 170dp square. It is added before the label, so it comes first
        // on either axis.
        LayoutParams soundLp = new LayoutParams(dpConverter.dp(170), dpConverter.dp(170));
        audioView = new CheckMediaAudioView(this.context, this.content.getIconColor(), this.content.getRingColor(), dpConverter);
        audioView.setIconColor(this.content.getIconColor());
        audioView.setLayoutParams(soundLp);
        audioView.setAlpha(0.5f);

        audioView.setId(502);

        label = new TextView(this.context);
        LayoutParams labelLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLp.setMargins(dpConverter.dp(20), dpConverter.dp(30), dpConverter.dp(20), dpConverter.dp(30));
        label.setLayoutParams(labelLp);
        label.setTextSize(16f);
        label.setGravity(Gravity.CENTER);
        label.setText(this.content.getText());
        // This second gravity call replaces the CENTER set just above, so the label text ends up
        // centred on the horizontal axis only.
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setTextColor(checklistTheme.getTextColor());

        label.setId(501);

        addView(audioView);
        addView(label);

        updateOrientation();
    }

    /**
     * @return true if device is in landscape mode
     */
    private boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void updateOrientation() {

        // Only a phone in landscape places the children side by side. Tablets stay vertical in
        // both orientations, so on a tablet this call never changes the axis.
        setOrientation(isLandscape() && !deviceInfo.isTablet() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

    }

    /**
     * Accepts a level from 0 to 1 inclusive and drops anything outside that range without touching
     * the indicator. For example, 1.2 leaves the last volume shown, while 0.75 is narrowed to
     * 0.75f and passed on.
     */
    public void setVolume(double value) {

        if (value < 0 || value > 1) {
            return;
        }

        float volume = Double.valueOf(value).floatValue();
        audioView.setVolume(volume);

    }
}
