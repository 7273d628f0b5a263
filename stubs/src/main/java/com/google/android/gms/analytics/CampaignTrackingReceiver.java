// Stand-in for the GA v4 install-campaign receiver (not served by any registry); see
// GoogleAnalytics. The referrer of an INSTALL_REFERRER intent goes with the next hit.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
            GoogleAnalytics.getInstance(context).setInstallCampaign(referrer);
        }
    }
}
