// Stand-in for the remote-configuration SDK (firebase-config is not served by any registry).
// There is no configuration server here: a fetch brings nothing new, so the values are the
// defaults the app sets, and a key with none reads as an empty string or false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                values.put(entry.getKey(), new FirebaseRemoteConfigValue(String.valueOf(entry.getValue())));
            }
        }
        return Tasks.forResult(null);
    }

    /** Completes with false: without a server no newer values are fetched or activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        synchronized (values) {
            return new HashMap<>(values);
        }
    }

    public String getString(String key) {
        FirebaseRemoteConfigValue value;
        synchronized (values) {
            value = values.get(key);
        }
        return value == null ? "" : value.asString();
    }

    public boolean getBoolean(String key) {
        FirebaseRemoteConfigValue value;
        synchronized (values) {
            value = values.get(key);
        }
        return value != null && value.asBoolean();
    }
}
