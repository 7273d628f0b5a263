/*
 * Wraps one private SharedPreferences file and passes every key through KeyEncoder before reading
 * or writing it. Each setter and getBoolean ignore null or empty keys: setters return without
 * writing and getBoolean returns the default. Every write commits one change with apply, which
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.solraren.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.solraren.android.common.utils.string.Strings;

public class PreferenceStore {

    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final void putString(String key, String value) {
        if (Strings.isNullOrEmpty(key)) {
            return;
        }

        key = toKey(key);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final void putLastEventTimestamp(long value) {
        // Same path as the other setters, but with a fixed key and stored as a long.
        String key = "last_event_timestamp";
        if (Strings.isNullOrEmpty(key)) {
            return;
        }

        key = toKey(key);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public final void putInt(String key, int value) {
        if (Strings.isNullOrEmpty(key)) {
            return;
        }

        key = toKey(key);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        if (Strings.isNullOrEmpty(key)) {
            return defaultValue;
        }

        key = toKey(key);

        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * No empty-key check runs here; the key goes straight to toKey.
     */
    public final void remove(String key) {
        key = toKey(key);

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public final void putBoolean(String key, boolean value) {
        if (Strings.isNullOrEmpty(key)) {
            return;
        }

        key = toKey(key);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Code that reads prefs directly must encode keys with this too, or it will miss values
     * written through this class.
     */
    public static String toKey(String name) {
        return new KeyEncoder(name).value;
    }
}
