// Stand-in for the mobile analytics SDK of play-services-analytics (GA v4; not served by any
// registry). Trackers build hits from the app's calls and dispatch them to the log (tag "GAv4"),
// one line a hit in the measurement protocol's parameter names; nothing is sent over the network.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class GoogleAnalytics {
    static final String TAG = "GAv4";
    private static GoogleAnalytics instance;
    private final SharedPreferences preferences;

    private GoogleAnalytics(Context context) {
        preferences = context.getSharedPreferences("gaClientState", Context.MODE_PRIVATE);
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    /** A tracker configured by the given XML resource; all trackers share this install's client id. */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    /** The install's client id, made once and kept. */
    synchronized String clientId() {
        String id = preferences.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("clientId", id).apply();
        }
        return id;
    }

    /** Keeps the install campaign until the next hit carries it. */
    synchronized void setInstallCampaign(String referrer) {
        preferences.edit().putString("installCampaign", referrer).apply();
    }

    synchronized void dispatch(Map<String, String> hit) {
        String campaign = preferences.getString("installCampaign", null);
        if (campaign != null) {
            Map<String, String> params = HitBuilders.campaignParams(campaign);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!hit.containsKey(entry.getKey())) hit.put(entry.getKey(), entry.getValue());
            }
            preferences.edit().remove("installCampaign").apply();
        }
        Log.d(TAG, new TreeMap<>(hit).toString());
    }
}
