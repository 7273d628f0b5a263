// Stand-in: the user-research SDK's connectivity monitor (outside code, not served): it follows the
// network through ConnectivityBroadcast and tells its observers when the connection drops or comes
// back.
package com.zalviria.sdk.connectivity;

import android.app.Activity;
import android.content.Context;

import com.zalviria.sdk.utils.AlertDialogHelper;

import java.util.Observable;

public class ConnectivityMonitor extends Observable implements ConnectivityCallback {
    private final AlertDialogHelper dialogs;
    private Boolean connected;

    public ConnectivityMonitor(Context context, AlertDialogHelper dialogs) {
        this.dialogs = dialogs;
        ConnectivityBroadcast.register(context, this);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        setConnected(connected);
    }

    public synchronized void setConnected(boolean connected) {
        boolean reconnected = Boolean.FALSE.equals(this.connected) && connected;
        boolean changed = this.connected == null || this.connected != connected;
        this.connected = connected;
        if (changed) {
            setChanged();
            notifyObservers(new ConnectivityState(connected, reconnected));
        }
    }

    public void showOfflineAlert(Activity activity) {
        AlertDialogHelper.showAlert(activity, "You are offline. The study goes on when you are back online.", "Ok", null);
    }

    public void handleDisconnected(Activity activity) {
        showOfflineAlert(activity);
    }

    public static class ConnectivityState {
        private final boolean connected;
        private final boolean reconnected;

        ConnectivityState(boolean connected, boolean reconnected) {
            this.connected = connected;
            this.reconnected = reconnected;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean isReconnected() {
            return reconnected;
        }

        /** The study screens stay open offline and wait for the connection. */
        public boolean shouldClose() {
            return false;
        }

        public boolean shouldDismiss() {
            return false;
        }
    }
}
