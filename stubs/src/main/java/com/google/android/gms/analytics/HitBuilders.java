// Stand-in for the GA v4 hit builders (not served by any registry); see GoogleAnalytics. Each
// builder gives the hit's parameters under the measurement protocol's names.
package com.google.android.gms.analytics;

import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    private static final String[][] CAMPAIGN_KEYS = {
        {"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
        {"utm_term", "&ck"}, {"utm_content", "&cc"}
    };

    /** The utm_ values of a URL or of a bare query such as an install referrer. */
    static Map<String, String> campaignParams(String urlOrQuery) {
        String query = urlOrQuery.contains("?") ? urlOrQuery.substring(urlOrQuery.indexOf('?') + 1) : urlOrQuery;
        Uri uri = Uri.parse("campaign://referrer?" + query);
        Map<String, String> params = new HashMap<>();
        for (String[] key : CAMPAIGN_KEYS) {
            String value = uri.getQueryParameter(key[0]);
            if (value != null && !value.isEmpty()) params.put(key[1], value);
        }
        return params;
    }

    protected static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            params.put("&cd" + index, dimension);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String url) {
            params.putAll(campaignParams(url));
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder(String category, String action) {
            params.put("&t", "event");
            params.put("&ec", category);
            params.put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }
    }
}
