// Stand-in for the GA v4 tracker (not served by any registry); see GoogleAnalytics. Values set on
// the tracker go with every later hit; the client id is the install's.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
        params.put("&cid", analytics.clientId());
    }

    public String get(String key) {
        return params.get(key);
    }

    public void set(String key, String value) {
        if (value == null) params.remove(key); else params.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        analytics.dispatch(all);
    }
}
