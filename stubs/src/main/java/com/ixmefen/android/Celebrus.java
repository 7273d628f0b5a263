// Stand-in: the web-analytics SDK's engine (outside code, not served), under the names the apps
// call. It keeps the visitor's ids in PersistedStorage, instruments each started activity with the
// listener wrappers (the app's own activity calls, or once started with E, the app's activity
// callbacks) and queues every event in memory, reporting it to the Logger; no network.
package com.ixmefen.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.ixmefen.android.automatic.AutoInstrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Celebrus {
    private static Celebrus instance;

    private final Configuration configuration = new Configuration();
    private final List<JSONObject> events = new ArrayList<>();
    Logger logger = new Logger();

    public static synchronized Celebrus getInstance() {
        if (instance == null) {
            instance = new Celebrus();
        }
        return instance;
    }

    public static Celebrus b() {
        return getInstance();
    }

    public static Configuration e() {
        return getInstance().configuration;
    }

    /** Sets the comma-separated cookie domains. */
    public static void B(String domains) {
        getInstance().configuration.domains = domains;
    }

    /** Turns automatic capture of the views' listeners on or off. */
    public static void y(boolean enabled) {
        getInstance().configuration.automaticCapture = enabled;
    }

    public static void E(UseCase useCase, Communications communications, OperationalMode mode, String csaName,
                         String collectionUrl, Context context, boolean captureEnabled, boolean persistIds, String appUrl) {
        Celebrus celebrus = getInstance();
        celebrus.configuration.csaName = csaName;
        celebrus.configuration.collectionUrl = collectionUrl;
        celebrus.configuration.appUrl = appUrl;
        celebrus.session(context);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(celebrus.activities);
        }
    }

    /** Once started with E, each activity of the app that starts or stops reaches A and a. */
    private final Application.ActivityLifecycleCallbacks activities = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityStarted(Activity activity) { A(activity); }
        @Override public void onActivityStopped(Activity activity) { a(activity); }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    };

    /** Loads the visitor's ids from the app's storage, making them on the first run; the session key is their third part. */
    synchronized void session(Context context) {
        PersistedStorage storage = new PersistedStorage(new Services(context));
        if (storage.getUvt() == null) {
            String ids = Long.toString(System.currentTimeMillis(), 36) + "_" + UUID.randomUUID().toString().substring(0, 8);
            storage.setDatabaseAndRealTimeIds(ids);
            storage.setUvt(ids + "_" + UUID.randomUUID().toString().replace("-", ""));
        }
        configuration.sessionKey = storage.getUvt().split("_")[2];
    }

    synchronized void queue(JSONObject event) throws JSONException {
        event.put("sessionKey", configuration.sessionKey);
        events.add(event);
        logger.logApiCall(event.toString());
        logger.logEventQueued();
    }

    void send(String type, Object... keysAndValues) {
        try {
            JSONObject event = new JSONObject().put("type", type);
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                event.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            queue(event);
        } catch (JSONException ex) {
            logger.logException(ex);
        }
    }

    /** Activity start. */
    public void A(Activity activity) {
        session(activity);
        send("activityStart", "activity", activity.getClass().getName());
        if (configuration.automaticCapture) {
            AutoInstrument.instrument(activity);
        }
    }

    /** Activity stop. */
    public void a(Activity activity) {
        send("activityStop", "activity", activity.getClass().getName());
    }

    /** Form values. */
    public void C(String formId, String formName, FormValue... values) {
        JSONObject fields = new JSONObject();
        try {
            for (FormValue value : values) {
                fields.put(value.name, value.value);
            }
        } catch (JSONException ex) {
            logger.logException(ex);
        }
        send("formValues", "formId", formId, "formName", formName, "values", fields);
    }

    /** Button click. */
    public void h(String id, String label, String title, String formId, String formName) {
        send("buttonClick", "id", id, "label", label, "title", title, "formId", formId, "formName", formName);
    }

    /** Consent. */
    public void w(JSONObject consent) {
        send("consent", "consent", consent);
    }

    /** Navigation. */
    public void t(String path) {
        send("navigate", "path", path);
    }

    public void tabSelected(TabLayout.Tab tab, DataCaptureType type) {
        send("tabSelected", "position", tab.getPosition(), "text", String.valueOf(tab.getText()), "capture", type.name());
    }

    public static class Configuration {
        String csaName;
        String collectionUrl;
        String appUrl;
        String domains;
        String sessionKey;
        boolean automaticCapture = true;

        public String b() {
            return csaName;
        }

        public String k() {
            return collectionUrl;
        }

        public String y() {
            return sessionKey;
        }

        public boolean isDocumentedView(android.view.View v) {
            return v.getId() != android.view.View.NO_ID && v.isClickable();
        }

        public boolean isFocusControlWrappingEnabled() {
            return false;
        }
    }
}
