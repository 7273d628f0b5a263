/*
 * Shows the upload progress screen and keeps it in step with a controller. onCreate first
 * registers a receiver for the LOST_DATA broadcast, which finishes the activity. It then lets
 * Coordinator.injector fill the dependency fields and builds a default for each helper that is
 * still null. Next it builds the model, theme and config from the session and picks the starting
 * phase. Last, it creates the view, wires it to the controller and adds it as content. Back
 * presses and configuration changes go to the view, and onDestroy undoes the receiver and the
 * host-app attachment.
 */
package com.zalviria.sdk.uploadbar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalviria.sdk.Session;
import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.coordinator.Coordinator;
import com.zalviria.sdk.utils.DeviceInfo;
import com.zalviria.sdk.utils.DensityHelper;

public class UploadBarActivity extends Activity {
    private UploadBarView uploadBar = null;
    private BroadcastReceiver lostDataReceiver;

    /**
     * Package-private fields that Coordinator.injector.inject may fill; controller, densityHelper
     * and uzAppBridge fall back to new instances in onCreate when left null, session has no
     * fallback.
     */
    UploadBarController controller;
    Session session;
    DensityHelper densityHelper;
    DeviceInfo uzAppBridge;

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself; the view decides,
        // and in the UPLOADING and SUCCESS phases back does nothing.
        if (uploadBar != null)
            uploadBar.handleBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (uploadBar != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadBar.refresh();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter lostDataFilter = new IntentFilter();
        lostDataFilter.addAction("com.zalviria.surveyapp.LOST_DATA");
        lostDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UploadBarActivity.this.finish();
            }
        };

        // Registered on the application context, so onDestroy must unregister it on that same
        // context.
        getApplicationContext().registerReceiver(lostDataReceiver, lostDataFilter);

        if (Coordinator.injector != null) {
            Coordinator.injector.inject(this);
        }

        UploadBarModel model = new UploadBarModel(session);
        ChecklistTheme theme = new ChecklistTheme(session);
        UploadBarConfig config = new UploadBarConfig(this, model, theme);

        if (densityHelper == null)
            densityHelper = new DensityHelper(getApplicationContext());

        if (uzAppBridge == null)
            uzAppBridge = new DeviceInfo(getApplicationContext());

        // The host style is only attached inside the app whose package is "com.zalviria.uzapp".
        // onDestroy runs the same check before detaching.
        if (uzAppBridge.getPackageName().equalsIgnoreCase("com.zalviria.uzapp")) {
            uzAppBridge.attachActivity(this, config.hostAppStyle());
        }

        if (controller == null)
            controller = new UploadBarController();

        // A "LostData" extra, or a controller with no phase yet, starts the screen in LOST_DATA.
        if ((getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("LostData")) ||
                controller.getPhase() == null)
            controller.setPhase(UploadBarController.Phase.LOST_DATA);

        uploadBar = new UploadBarView(this, controller.getActions(), config, densityHelper, uzAppBridge);
        controller.setView(uploadBar);
        controller.setConfig(config);
        // Sets the current phase again now that the view and config are attached to the
        // controller.
        controller.setPhase(controller.getPhase());
        addContentView(uploadBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getApplicationContext().unregisterReceiver(lostDataReceiver);
        if (uzAppBridge.getPackageName().equalsIgnoreCase("com.zalviria.uzapp")) {
            uzAppBridge.detachActivity(this);
        }
    }
}
