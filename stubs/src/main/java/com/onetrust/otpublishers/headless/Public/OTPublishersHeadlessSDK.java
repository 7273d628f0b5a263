// Stand-in for the consent SDK's headless entry class (the SDK is not served by any registry). No
// network: it keeps the user's choice per consent group (C0001 strictly necessary, C0002
// performance, C0003 functional, C0004 targeting) in this app's preferences, shows a plain banner
// (allow all or reject all) and a plain preference centre (one switch per optional group), and
// tells its listeners of each saved choice. A group or SDK reads -1 until the user has chosen; an
// SDK reads 1 when every optional group is allowed, otherwise 0.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "consent_standin";
    private static final String SUBJECT = "data_subject_identifier";
    private static final String[] OPTIONAL_GROUPS = {"C0002", "C0003", "C0004"};
    private static final String[] OPTIONAL_LABELS = {"Performance", "Functional", "Targeting"};
    /** The listeners by application: a choice saved in one application is told only to its own. */
    private static final Map<Context, List<OTEventListener>> listenersByApp = new WeakHashMap<>();

    private final SharedPreferences prefs;
    private final List<OTEventListener> listeners;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (listenersByApp) {
            listeners = listenersByApp.computeIfAbsent(context.getApplicationContext(), app -> new ArrayList<>());
        }
    }

    public final OTCache getOtCache() {
        return new OTCache(prefs.getString(SUBJECT, null));
    }

    /**
     * The domain, language and params are ignored and nothing is downloaded. OneTrust's SDK
     * fetches its configuration from the domain and can fail on network or configuration errors;
     * here only a null or empty application id fails, with code 400.
     */
    public void startSDK(String domain, String appId, String language, OTSdkParams params, OTCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onFailure(new OTResponse(400, "No application id", null));
        } else {
            callback.onSuccess(new OTResponse(200, "Started " + appId + " (" + language + ")", null));
        }
    }

    public void addEventListener(OTEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * This stub only checks whether a choice has been saved, so the banner is wanted until the
     * first save and never after. OneTrust also decides this from its downloaded configuration.
     */
    public boolean shouldShowBanner() {
        return !prefs.contains("C0001");
    }

    /** "Banner - Allow All" allows every group; any other banner choice keeps only the necessary one. */
    public void saveConsent(String interactionType) {
        int optional = "Banner - Allow All".equals(interactionType) ? 1 : 0;
        Map<String, Integer> choice = new LinkedHashMap<>();
        for (String group : OPTIONAL_GROUPS) {
            choice.put(group, optional);
        }
        save(interactionType, choice);
    }

    public int getConsentStatusForGroupId(String groupId) {
        return prefs.getInt(groupId, -1);
    }

    /**
     * The sdkId is ignored, so every SDK reads the same status, taken from all three optional
     * groups. OneTrust answers from the groups that particular SDK is assigned to.
     */
    public int getConsentStatusForSDKId(String sdkId) {
        if (shouldShowBanner()) {
            return -1;
        }
        for (String group : OPTIONAL_GROUPS) {
            if (prefs.getInt(group, 0) != 1) {
                return 0;
            }
        }
        return 1;
    }

    public String getOTConsentJSForWebView() {
        StringBuilder groups = new StringBuilder("{\"C0001\":" + getConsentStatusForGroupId("C0001"));
        for (String group : OPTIONAL_GROUPS) {
            groups.append(",\"").append(group).append("\":").append(getConsentStatusForGroupId(group));
        }
        return "window.OneTrustConsent=" + groups.append("};");
    }

    public void showBannerUI(FragmentActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Cookies and tracking")
                .setPositiveButton("Allow all", (d, w) -> saveConsent("Banner - Allow All"))
                .setNegativeButton("Reject all", (d, w) -> saveConsent("Banner - Reject All"))
                .show();
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        boolean[] checked = new boolean[OPTIONAL_GROUPS.length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = getConsentStatusForGroupId(OPTIONAL_GROUPS[i]) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMultiChoiceItems(OPTIONAL_LABELS, checked, (d, which, on) -> checked[which] = on)
                .setPositiveButton("Confirm my choices", (d, w) -> {
                    Map<String, Integer> choice = new LinkedHashMap<>();
                    for (int i = 0; i < checked.length; i++) {
                        choice.put(OPTIONAL_GROUPS[i], checked[i] ? 1 : 0);
                    }
                    save("Preference Center - Confirm", choice);
                })
                .show();
    }

    private void save(String interactionType, Map<String, Integer> optionalGroups) {
        Map<String, Integer> status = new LinkedHashMap<>();
        status.put("C0001", 1);
        status.putAll(optionalGroups);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Integer> entry : status.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue());
        }
        if (!prefs.contains(SUBJECT)) {
            editor.putString(SUBJECT, UUID.randomUUID().toString());
        }
        editor.commit();
        List<OTEventListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (OTEventListener listener : current) {
            listener.onConsentSaved(interactionType, status);
        }
    }

    /** The identity the saved choices belong to; null until the user first chooses. */
    public static final class OTCache {
        private final String dataSubjectIdentifier;

        OTCache(String dataSubjectIdentifier) {
            this.dataSubjectIdentifier = dataSubjectIdentifier;
        }

        public String getDataSubjectIdentifier() {
            return dataSubjectIdentifier;
        }
    }
}
