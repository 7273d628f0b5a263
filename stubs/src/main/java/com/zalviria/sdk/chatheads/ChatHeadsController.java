// Stand-in: the user-research SDK's floating study bubble (outside code, not served): its place on
// the screen and the face-camera view it carries; no overlay window is drawn.
package com.zalviria.sdk.chatheads;

import android.graphics.Point;
import android.view.View;

import com.zalviria.sdk.utils.DensityHelper;

public class ChatHeadsController {
    private final Point headPosition;
    private View attachedView;
    private boolean tooltipShown;

    public ChatHeadsController(DensityHelper density) {
        headPosition = new Point(density.dp(16), density.dp(96));
    }

    public Point getHeadPosition() {
        return new Point(headPosition);
    }

    public int getChatHeadTop() {
        return headPosition.y;
    }

    public void attach(View view) {
        attachedView = view;
    }

    public void detach(View view) {
        if (attachedView == view) {
            attachedView = null;
        }
    }

    public void onTooltipShown() {
        tooltipShown = true;
    }

    public void onTooltipHidden() {
        tooltipShown = false;
    }
}
