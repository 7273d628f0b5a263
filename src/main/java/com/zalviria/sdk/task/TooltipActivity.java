/*
 * Shows a TooltipView full screen, plays its entrance on every resume, and dismisses it after 10
 * seconds, on back press or on any touch. Lifecycle callbacks keep the session's tooltip-visible
 * flag in step. When paused, the activity also calls the tooltip's pause callback and a bridge
 * script, and it logs when the tooltip is presented and dismissed. Collaborators come from
 * Coordinator.component; without it the activity finishes at once.
 */
package com.zalviria.sdk.task;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zalviria.sdk.LogQueue;
import com.zalviria.sdk.SdkSession;
import com.zalviria.sdk.SessionState;
import com.zalviria.sdk.browser.WebBridge;
import com.zalviria.sdk.chatheads.ChatHeadsController;
import com.zalviria.sdk.coordinator.Coordinator;
import com.zalviria.sdk.log.EventLogger;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;

public class TooltipActivity extends Activity {

    private TooltipView tooltipView;
    private Handler handler;
    private Runnable dismissRunnable;
    private PauseCallback pauseCallback;
    private final int autoDismissDelay = 10000;

    /**
     * onCreate reads these fields right after Coordinator.component.register(this), and nothing in
     * this class assigns them.
     */
    LogQueue<SessionState> stateHolder;

    TooltipData tooltipData;
    ChatHeadsController chatHeads;
    DensityHelper dimensions;
    EventLogger logger;
    DeviceInfo screenInfo;
    SdkSession theme;
    WebBridge webBridge;

    private void createTooltipView() {
        TooltipView tooltipView = new TooltipView(this, this.theme, this.dimensions, this.chatHeads, this.screenInfo);
        this.tooltipView = tooltipView;
        setContentView(tooltipView);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Cancels the pending auto-dismiss so the exit animation is not started twice; default
        // back handling is not called, and TooltipView finishes the activity when its exit ends.
        this.handler.removeCallbacks(this.dismissRunnable);
        this.chatHeads.onTooltipHidden();
        this.tooltipView.animateOut(true);
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a component nothing can be set up, so the activity closes before creating any
        // view.
        if (Coordinator.component == null) {
            finish();
            return;
        }
        Coordinator.component.register(this);
        TooltipData tooltipData = this.tooltipData;
        if (tooltipData != null) {
            this.pauseCallback = tooltipData.pauseCallback;
        }
        createTooltipView();
        this.chatHeads.onTooltipShown();
        // Any touch dismisses the tooltip; returning false leaves the event unconsumed.
        this.tooltipView.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                TooltipActivity.this.onBackPressed();
                return false;
            }
        });
        // A main-looper handler, so the dismiss runnable runs on the UI thread where it animates
        // views.
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                TooltipActivity.this.chatHeads.onTooltipHidden();
                TooltipActivity.this.tooltipView.animateOut(true);
            }
        };
        this.handler.postDelayed(this.dismissRunnable, 10000L);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        this.stateHolder.get().setTooltipVisible(false);
        PauseCallback pauseCallback = this.pauseCallback;
        if (pauseCallback != null) {
            pauseCallback.onPaused();
        }
        this.webBridge.evaluate("javascript:UZ.bridge.sdk.on_tooltip_disappear()");
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // Each resume replays the entrance from the hidden pose.
        this.stateHolder.get().setTooltipVisible(true);
        this.tooltipView.animateIn();
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        this.logger.log("TooltipActivity", "L02E006", "Presenting tooltip...");
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        this.logger.log("TooltipActivity", "L02E007", "Dismissing tooltip...");
    }
}
