/*
 * Shrinks the phone layout to a floating size by overriding only the size getters and the root
 * row's width. The parent constructor still picks and builds the panel, now with 27dp panels, 4dp
 * strips and a 27dp bar height.
 */
package com.zalviria.sdk.facetime;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class FaceTimeFloating extends FaceTimePhone {

    public FaceTimeFloating(Context context, boolean faceVisible, boolean barVisible) {
        super(context, faceVisible, barVisible);
    }

    @Override
    protected void initBarLayout() {
        // The bar alone gets one panel width (27); every other case gets 31, which equals panel 27
        // plus strip 4.
        if (!faceVisible && barVisible) {
            setLayoutParams(new LinearLayout.LayoutParams(Dimens.dp(getPanelWidth()), Dimens.dp(getBarHeight())));
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(Dimens.dp(getFloatingWidth()), Dimens.dp(getBarHeight())));
        }
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START);
        setBackgroundColor(0xFFE7E7E7);
    }

    /**
     * These getters are called from the parent constructor before this class's constructor body
     * runs, so they must not read fields of this class.
     */
    @Override
    protected int getPanelWidth() {
        return 27;
    }

    @Override
    protected int getStripWidth() {
        return 4;
    }

    protected int getFloatingWidth() {
        return 31;
    }

    @Override
    protected int getBarHeight() {
        return 27;
    }

    @Override
    protected void buildLeftPanel() {
        super.buildLeftPanel();
    }

    @Override
    protected void buildBottomPanel() {
        super.buildBottomPanel();
    }

    @Override
    protected void buildCompactPanel() {
        super.buildCompactPanel();
    }
}
