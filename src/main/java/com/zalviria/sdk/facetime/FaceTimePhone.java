/*
 * Builds a horizontal status row for phones whose contents depend on two flags: face with a bar
 * strip, timer with a strip, face alone, or an empty invisible row. The constructor picks one
 * builder for the flag combination. Each builder first calls initBarLayout to size the root, then
 * sizes its child views from the overridable getters. Subclasses can therefore change every
 * dimension without rewriting the builders.
 */
package com.zalviria.sdk.facetime;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FaceTimePhone extends FaceTimeView {

    public FaceTimePhone(Context context, boolean faceVisible, boolean barVisible) {
        super(context, faceVisible, barVisible);

        // These builders are overridable and run during construction, so a subclass's overrides
        // execute before that subclass's own fields are set.
        if (faceVisible && barVisible) {
            buildLeftPanel();
        } else if (faceVisible && !barVisible) {
            // buildBottomPanel sizes and adds timerView, so it runs only after initTimerView.
            initTimerView();
            buildBottomPanel();
        } else if (!faceVisible && barVisible) {
            buildCompactPanel();
        } else {
            initBarLayout();
            // INVISIBLE keeps the row's measured space in the parent, unlike GONE.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initBarLayout() {
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dimens.dp(getBarHeight())));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.LEFT);
        setBackgroundColor(0xFFE7E7E7);
    }

    /**
     * Sizes passed to Dimens.dp: the panel is 36 wide, the strip 6 wide and the row 36 tall.
     */
    protected int getPanelWidth() {
        return 36;
    }

    protected int getStripWidth() {
        return 6;
    }

    protected int getBarHeight() {
        return 36;
    }

    @Override
    protected void buildLeftPanel() {

        initBarLayout();

        faceView.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(getPanelWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));

        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(
                Dimens.dp(getStripWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity keeps the fill anchored to the strip's bottom edge if the fill is shorter
        // than the strip.
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setBackgroundColor(0xFFE7E7E7);
        barLayout.setPadding(Dimens.dp(1.0F), 0, 0, 0);

        barFill = new FrameLayout(context);
        barFill.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(getStripWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));
        barFill.setBackgroundColor(0xFF5DBC9C);
        barLayout.addView(barFill);

        addView(barLayout);
    }

    @Override
    protected void buildBottomPanel() {

        initBarLayout();

        timerView.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(getPanelWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));

        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(
                Dimens.dp(getStripWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setOrientation(LinearLayout.VERTICAL);
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setBackgroundColor(0xFFE7E7E7);

        barFill = new FrameLayout(context);
        barFill.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(getStripWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));
        barFill.setBackgroundColor(0xFF5DBC9C);
        barLayout.setPadding(Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F));
        barLayout.addView(barFill);

        // Adding order sets left-to-right position in the horizontal root: the timer comes first,
        // then the strip beside it.
        addView(timerView);
        addView(barLayout);
    }

    @Override
    protected void buildCompactPanel() {

        initBarLayout();

        faceView.setLayoutParams(new FrameLayout.LayoutParams(
                Dimens.dp(getPanelWidth()),
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only sizes faceView and pads the root by 1dp; no child is added here.
        setPadding(Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F), Dimens.dp(1.0F));
    }
}
