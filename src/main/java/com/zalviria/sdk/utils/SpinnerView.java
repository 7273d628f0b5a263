/*
 * Large indeterminate platform spinner that gives itself fixed id 800 and centring params.
 */
package com.zalviria.sdk.utils;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class SpinnerView extends ProgressBar {

    private static final int id = 800;

    public SpinnerView(final Context context, DensityHelper dimens) {
        super(context, null, android.R.attr.progressBarStyleLarge);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The centring rule only takes effect when the parent is a RelativeLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(params);
        setId(id);
    }
}
