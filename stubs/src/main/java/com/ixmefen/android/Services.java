// Stand-in: the web-analytics SDK's persisted values (outside code, not served), kept in the
// SDK's preferences file, which the app also reads.
package com.ixmefen.android;

import android.content.Context;
import android.content.SharedPreferences;

public class Services {
    private final SharedPreferences preferences;

    Services(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("CelebrusPrefsFile", Context.MODE_PRIVATE);
    }

    public String getPersistedValue(String key) {
        return preferences.getString(key, null);
    }

    public void putPersistedValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
