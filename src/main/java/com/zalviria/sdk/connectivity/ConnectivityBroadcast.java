/*
 * Tracks whether the device has an active, connected network and reports changes to a
 * ConnectivityCallback. A receiver built by register reads the current state and reports it once
 * during construction, then listens for connectivity broadcasts. onReceive queries the system
 * again and calls back only when the state differs from the stored value. unregister must be given
 * the receiver that register returned.
 */
package com.zalviria.sdk.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class ConnectivityBroadcast extends BroadcastReceiver {
	private final ConnectivityCallback callback;
	/**
	 * Last reported state; comparing against it keeps repeated broadcasts with no real change from
	 * producing callbacks.
	 */
	private boolean connected;
	
	public ConnectivityBroadcast(ConnectivityCallback callback, Context context) {
		this.callback = callback;
		this.connected = isConnected(context);
		this.callback.onConnectivityChanged(connected);
	}
	
	public static BroadcastReceiver register(Context context,
			ConnectivityCallback callback) {
		BroadcastReceiver receiver = new ConnectivityBroadcast(callback,
				context);
		context.registerReceiver(receiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		return receiver;
	}

	private String describeIntent(Intent intent) {
		String out = "action: " + intent + intent.getAction()
				+ " component: " + intent.getComponent() + " ";
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				out += "key [" + key + "]: " + value;
			}
		} else {
			out += " " + "no extras";
		}
		return out;
	}

	public static void unregister(Context context, BroadcastReceiver receiver) {
		context.unregisterReceiver(receiver);
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, and that case counts as
		// disconnected.
		return info != null && info.isConnected();
	}

	public void onReceive(Context context, Intent intent) {
		if (!intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
			return;
		}
		describeIntent(intent);
		// The state is read from the system rather than from the intent extras.
		boolean curConnected = isConnected(context);
		if (connected != curConnected) {
			connected = curConnected;
			callback.onConnectivityChanged(curConnected);
		}
	}
}
