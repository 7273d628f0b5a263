// Stand-in: the user-research SDK's face-camera strip base (outside code, not served): the face
// panel (a plain frame: no camera is opened), the recording timer and the level bar the layouts
// arrange.
package com.zalviria.sdk.facetime;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FaceTimeView extends LinearLayout {
    protected final Context context;
    protected final boolean faceVisible;
    protected final boolean barVisible;
    protected final FrameLayout faceView;
    protected TextView timerView;
    protected LinearLayout barLayout;
    protected FrameLayout barFill;

    protected FaceTimeView(Context context, boolean faceVisible, boolean barVisible) {
        super(context);
        this.context = context;
        this.faceVisible = faceVisible;
        this.barVisible = barVisible;
        faceView = new FrameLayout(context);
        faceView.setBackgroundColor(Color.DKGRAY);
        faceView.setVisibility(faceVisible ? View.VISIBLE : View.GONE);
        addView(faceView);
    }

    protected void initTimerView() {
        timerView = new TextView(context);
        timerView.setText("00:00");
        timerView.setGravity(Gravity.CENTER);
        timerView.setTextColor(Color.DKGRAY);
    }

    /** The compact frame shows the timer in a smaller type. */
    protected void initCompactFrame() {
        initTimerView();
        timerView.setTextSize(10f);
    }

    protected abstract void initBarLayout();

    protected abstract void buildLeftPanel();

    protected abstract void buildBottomPanel();

    protected abstract void buildCompactPanel();
}
