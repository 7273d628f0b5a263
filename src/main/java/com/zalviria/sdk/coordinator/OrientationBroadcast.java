/*
 * Reports changes in screen orientation to an OrientationCallback. register creates the receiver
 * and listens for configuration-changed broadcasts. onReceive reads the current orientation from
 * the context's resources and maps it to LANDSCAPE, PORTRAIT or UNDEFINED. It calls back only when
 * the result differs from the last value.
 */
package com.zalviria.sdk.coordinator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

public class OrientationBroadcast extends BroadcastReceiver {
	public static enum Orientation {
		LANDSCAPE, PORTRAIT, UNDEFINED
	};

	public static interface OrientationCallback {
		void onOrientationChanged(Orientation orientation);
	}

	private final OrientationCallback callback;
	private Orientation orientation;

	public OrientationBroadcast(OrientationCallback callback, Context context) {
		this.callback = callback;
		// Nothing is reported at construction, so the first broadcast that yields landscape or
		// portrait always triggers a callback.
		this.orientation = Orientation.UNDEFINED;
	}

	public static OrientationBroadcast register(Context context,
			OrientationCallback callback) {
		OrientationBroadcast receiver = new OrientationBroadcast(callback,
				context);
		context.registerReceiver(receiver, new IntentFilter(
				Intent.ACTION_CONFIGURATION_CHANGED));
		return receiver;
	}

	public static void unregister(Context context, BroadcastReceiver receiver) {
		context.unregisterReceiver(receiver);
	}

	public void onReceive(Context context, Intent intent) {
		if (!intent.getAction().equalsIgnoreCase(
				Intent.ACTION_CONFIGURATION_CHANGED)) {
			return;
		}
		int configOrientation = context.getResources().getConfiguration().orientation;
		Orientation newOrientation = Orientation.UNDEFINED;
		// Any other configuration value leaves the result UNDEFINED.
		switch (configOrientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			newOrientation = Orientation.LANDSCAPE;
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			newOrientation = Orientation.PORTRAIT;
		}
		if (orientation != newOrientation) {
			orientation = newOrientation;
			callback.onOrientationChanged(newOrientation);
		}
	}
}
