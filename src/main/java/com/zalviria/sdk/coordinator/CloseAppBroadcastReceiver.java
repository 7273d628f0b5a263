/*
 * Handles SDK broadcasts that either relaunch the study after an exit survey or react to a closed
 * app. onReceive picks the path from the IS_EXIT_SURVEY extra. On the closed-app path, when
 * Coordinator holds a CloseAppNotifier, the notifier fills this receiver's fields and the listener
 * hears of a CLOSED_APP action. Without a notifier, the SDK is relaunched as if from a
 * notification, using the intent's extras.
 */
package com.zalviria.sdk.coordinator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalviria.sdk.AppCloseCallback;
import com.zalviria.sdk.CloseAppNotifier;
import com.zalviria.sdk.facade.ZalviriaSDK;
import com.zalviria.sdk.utils.ThreadHelper;

public class CloseAppBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Set by CloseAppNotifier.inject in handleClosedApp, not by this class.
	 */
	AppCloseCallback closeAppListener;
	ThreadHelper threadHelper;

	private void relaunchFromExitSurvey(Intent intent, Context context) {
        String validURL = intent.getStringExtra("VALID_URL");
        String validData = intent.getStringExtra("VALID_DATA");
        String resourceURL = intent.getStringExtra("RESOURCE_URL");
        String resourceData = intent.getStringExtra("RESOURCE_DATA");
        String tag = intent.getStringExtra("TAG");

        // All five extras are required; if any is missing, the broadcast is ignored and the
        // current study is left running.
        if (validURL == null || validData == null || resourceData == null || resourceURL == null || tag == null) return;

        // The current study is finalized first because relaunch replaces the shared coordinator,
        // so this call still reaches the old one.
        ZalviriaSDK.finalizeStudy();
        ZalviriaSDK.relaunch(context, ZalviriaSDK.RelaunchType.FROM_EXIT_SURVEY, tag, validURL, validData, resourceURL, resourceData, null);
    }

    private void handleClosedApp(Intent intent, Context context) {
        CloseAppNotifier closeAppNotifier = Coordinator.closeAppNotifier;
        if (closeAppNotifier != null) {
            // fills in the fields of this receiver
            closeAppNotifier.inject(this);
            if (intent.getAction().equals("com.zalviria.sdk.CLOSED_APP")) {
                if (closeAppListener != null) {
                    closeAppListener.onAppClosed();
                }
            }
        } else {
            // On this path the extras are passed on as they are, null included, along with
            // WELCOME_URL.
            String validURL = intent.getStringExtra("VALID_URL");
            String validData = intent.getStringExtra("VALID_DATA");
            String resourceURL = intent.getStringExtra("RESOURCE_URL");
            String resourceData = intent.getStringExtra("RESOURCE_DATA");
            String tag = intent.getStringExtra("TAG");
            String welcomeUrl = intent.getStringExtra("WELCOME_URL");

            ZalviriaSDK.relaunch(context, ZalviriaSDK.RelaunchType.FROM_NOTIFICATION, tag, validURL, validData, resourceURL, resourceData, welcomeUrl);
        }
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The extra defaults to false, so an intent without it takes the closed-app path.
		boolean isExitSurvey = intent.getBooleanExtra("IS_EXIT_SURVEY", false);
		if (!isExitSurvey) {
			handleClosedApp(intent, context);
		} else {
			relaunchFromExitSurvey(intent, context);
		}
     }
}
