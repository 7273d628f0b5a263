// Stand-in: the user-research SDK's frame that keeps the video's proportions (outside code, not
// served).
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class FixedAspectRatioFrameLayout extends FrameLayout {
    private int ratioWidth;
    private int ratioHeight;

    public FixedAspectRatioFrameLayout(Context context, int ratioWidth, int ratioHeight) {
        super(context);
        setRatio(ratioWidth, ratioHeight);
    }

    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    public void clearRatio() {
        setRatio(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0 && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(width * ratioHeight / ratioWidth, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
