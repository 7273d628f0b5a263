// Stand-in: the web-analytics SDK's helpers (outside code, not served): logging through the
// Logger, the configuration, view naming and the plug-ins the app hands in.
package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Utils {
    private static final FragmentManagerRegistry registry = new FragmentManagerRegistry();
    static AbstractHttpRequestPlugin httpRequestPlugin;
    static DefaultIntegrationService integrationService;

    public static void logError(Throwable t) {
        Celebrus.getInstance().logger.logException(t instanceof Exception ? (Exception) t : new Exception(t));
    }

    public static void logWarning(Throwable t) {
        Celebrus.getInstance().logger.logInstrumentationWarning(String.valueOf(t));
    }

    public static Celebrus.Configuration getConfiguration() {
        return Celebrus.e();
    }

    public static FragmentManagerRegistry getFragmentManagerRegistry() {
        return registry;
    }

    /** The view's id name, or its class name when it has none. */
    public static String getViewName(View v) {
        if (v.getId() != View.NO_ID) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return v.getClass().getSimpleName();
    }

    public static String getViewTitle(View v) {
        CharSequence description = v.getContentDescription();
        return description == null ? null : description.toString();
    }

    /** The activity the view is shown in. */
    public static String getViewOrigin(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context.getClass().getSimpleName();
    }

    public static String getFriendlyType(View v) {
        return v.getClass().getSimpleName();
    }

    /** Sets the HTTP plug-in. */
    public static void c0(AbstractHttpRequestPlugin plugin) {
        httpRequestPlugin = plugin;
    }

    /** Sets the integration service. */
    public static void d0(DefaultIntegrationService service) {
        integrationService = service;
    }

    /** Fragment managers that already report to the SDK; registering is checked and marked at once. */
    public static class FragmentManagerRegistry {
        private final Set<FragmentManager> registered = Collections.newSetFromMap(new WeakHashMap<>());

        public synchronized boolean isRegistered(FragmentManager fragmentManager) {
            return !registered.add(fragmentManager);
        }
    }
}
