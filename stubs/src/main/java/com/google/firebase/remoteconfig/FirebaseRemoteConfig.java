// Stand-in for the remote-configuration SDK (firebase-config is not served by any registry).
// There is no configuration server here: what the project publishes on it is the stand-in's data
// file, res/raw/remote_config_template (stubs/src/main/res), in the server's template form
// {"parameters": {key: {"defaultValue": {"value": ...}}}}. A fetch reads it through the Firebase
// app's context (it fails when no Firebase app is initialised) and activates its values. The
// stand-in keeps no order of fetch and defaults: a default the app sets (as tests set a flag)
// stands over the activated value; a key with neither reads as an empty string or false.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
    private final Map<String, FirebaseRemoteConfigValue> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        // Works with no Firebase app here; the Firebase SDK's getInstance throws when no default
        // app is initialised.
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored; the fetch here never applies the minimum fetch interval that Firebase uses
        // to throttle fetches.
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

    /** Fetches the published template and activates it; completes with whether values changed. */
    public Task<Boolean> fetchAndActivate() {
        // The whole read runs on the calling thread, so the returned task is already complete;
        // Firebase's fetch runs in the background.
        Map<String, FirebaseRemoteConfigValue> fetched = new HashMap<>();
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            int id = context.getResources().getIdentifier("remote_config_template", "raw", context.getPackageName());
            String text;
            try (InputStream in = context.getResources().openRawResource(id)) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject parameters = new JSONObject(text).getJSONObject("parameters");
            for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, new FirebaseRemoteConfigValue(
                        parameters.getJSONObject(key).getJSONObject("defaultValue").getString("value")));
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (values) {
            boolean changed = !fetched.keySet().equals(activated.keySet());
            for (Map.Entry<String, FirebaseRemoteConfigValue> entry : fetched.entrySet()) {
                FirebaseRemoteConfigValue old = activated.get(entry.getKey());
                changed |= old == null || !old.asString().equals(entry.getValue().asString());
            }
            activated.clear();
            activated.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        synchronized (values) {
            Map<String, FirebaseRemoteConfigValue> all = new HashMap<>(activated);
            all.putAll(values);
            return all;
        }
    }

    private FirebaseRemoteConfigValue value(String key) {
        synchronized (values) {
            FirebaseRemoteConfigValue value = values.get(key);
            // Firebase gives an activated value precedence over a default; here the default wins.
            return value != null ? value : activated.get(key);
        }
    }

    public String getString(String key) {
        FirebaseRemoteConfigValue value = value(key);
        return value == null ? "" : value.asString();
    }

    public boolean getBoolean(String key) {
        FirebaseRemoteConfigValue value = value(key);
        return value != null && value.asBoolean();
    }
}
