// Stand-in: the user-research SDK's show/hide animator (outside code, not served): fades the view to
// the last state asked for when started, or sets it at once.
package com.zalviria.sdk.uploadbar.components;

import android.view.View;

public class ButtonAnimator {
    private final View view;
    private final boolean animated;
    private Boolean visible;

    public ButtonAnimator(View view, boolean animated) {
        this.view = view;
        this.animated = animated;
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public void start() {
        if (visible == null || view == null) {
            return;
        }
        final boolean show = visible;
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        if (!animated) {
            view.setAlpha(show ? 1f : 0f);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        view.animate().alpha(show ? 1f : 0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
