/*
 * Builds the tablet form of the status row: a horizontal root fixed at 86dp tall whose content
 * depends on the face and bar flags. Each builder first sizes the root through initBarLayout, then
 * nests its views. One sizes an 86dp square face and adds an 11dp strip, one adds an 11dp column
 * holding the timer above the strip, and one sizes the face and pads the root. With both flags
 * off, the row stays empty and invisible. Unlike the phone layout, sizes are literal numbers
 * rather than getters, and the root gets no background colour here.
 */
package com.zalviria.sdk.facetime;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FaceTimeTablet extends FaceTimeView {

    public FaceTimeTablet(Context context, boolean faceVisible, boolean barVisible) {
        super(context, faceVisible, barVisible);

        if (faceVisible && barVisible) {
            initTimerView();
            buildLeftPanel();
        } else if (faceVisible && !barVisible) {
            initCompactFrame();
            buildBottomPanel();
        } else if (!faceVisible && barVisible) {
            initTimerView();
            buildCompactPanel();
        } else {
            initBarLayout();
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initBarLayout() {
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dimens.dp(86.0F)));
        setOrientation(LinearLayout.HORIZONTAL);
        // Right gravity packs the children against the row's right edge.
        setGravity(Gravity.RIGHT);
    }

    @Override
    protected void buildLeftPanel() {

        initBarLayout();
        setPadding(Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F));

        faceView.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(86.0F),
                Dimens.dp(86.0F)));

        // The outer column is 11dp wide and 86dp tall. Its 1dp left padding shows the column's own
        // background as a thin line left of the strip, and the inner barLayout fills the rest.
        LinearLayout barOuterLayout = new LinearLayout(context);
        barOuterLayout.setLayoutParams(new LinearLayout.LayoutParams(
                Dimens.dp(11.0F),
                Dimens.dp(86.0F)));
        barOuterLayout.setOrientation(LinearLayout.VERTICAL);
        barOuterLayout.setGravity(Gravity.TOP);
        barOuterLayout.setBackgroundColor(0xFFE7E7E7);
        barOuterLayout.setPadding(Dimens.dp(1.0F), 0, 0, 0);

        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity anchors the fill to the strip's base if the fill is ever shorter than the
        // strip.
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setBackgroundColor(0xFFE7E7E7);

        barFill = new FrameLayout(context);
        barFill.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        barFill.setBackgroundColor(0xFF5DBC9C);
        barLayout.addView(barFill);

        barOuterLayout.addView(barLayout);

        addView(barOuterLayout);
    }

    @Override
    protected void buildBottomPanel() {

        initBarLayout();

        // An 11dp-wide column spanning the root's height, stacking the 22dp timer on top and the
        // strip beneath it, in the order the views are added below.
        LinearLayout outerLayout = new LinearLayout(context);
        outerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                Dimens.dp(11.0F),
                ViewGroup.LayoutParams.MATCH_PARENT));
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        outerLayout.setGravity(Gravity.TOP);

        LinearLayout.LayoutParams timerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dimens.dp(22.0F));
        timerParams.setMargins(0, Dimens.dp(0.0F), 0, 0);
        timerView.setLayoutParams(timerParams);

        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setBackgroundColor(0xFFE7E7E7);
        barLayout.setGravity(Gravity.BOTTOM);
        // 1dp padding on every side frames the fill with the strip's own background.
        barLayout.setPadding(Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F));

        barFill = new FrameLayout(context);
        barFill.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        barFill.setBackgroundColor(0xFF5DBC9C);

        barLayout.addView(barFill);

        outerLayout.addView(timerView);
        outerLayout.addView(barLayout);

        addView(outerLayout);
    }

    @Override
    protected void buildCompactPanel() {

        initBarLayout();

        // The face slot is 86dp wide and as tall as its parent.
        faceView.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(86.0F),
                ViewGroup.LayoutParams.MATCH_PARENT));
        setPadding(Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F));

    }
}
