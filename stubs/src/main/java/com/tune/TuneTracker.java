// Stand-in for the attribution SDK's install-referrer receiver (not served by any registry); see
// Tune. The referrer of an INSTALL_REFERRER intent is measured as the install's source.
package com.tune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TuneTracker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Tune tune = Tune.getInstance();
        String referrer = intent.getStringExtra("referrer");
        if (tune != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
            tune.measure("install referrer=" + referrer);
        }
    }
}
