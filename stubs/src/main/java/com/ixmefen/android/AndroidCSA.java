// Stand-in: the web-analytics SDK's static entry points (outside code, not served), under the names
// the apps call; each hands on to the engine, Celebrus.
package com.ixmefen.android;

import android.app.Activity;
import android.view.View;

public class AndroidCSA {
    public static void startActivity(Activity activity) {
        Celebrus.b().A(activity);
    }

    public static void stopActivity(Activity activity) {
        Celebrus.b().a(activity);
    }

    public static void sendFormValues(String formId, String formName, FormValue[] values) {
        Celebrus.b().C(formId, formName, values);
    }

    public static void sendNavigate(String path) {
        Celebrus.b().t(path);
    }

    public static void sendButtonClickEvent(String id, String label, String title, String formId, String formName) {
        Celebrus.b().h(id, label, title, formId, formName);
    }

    public static void sendTextChangeEvent(View view) {
        Celebrus.b().send("textChange", "name", Utils.getViewName(view), "type", Utils.getFriendlyType(view));
    }

    public static void setLogger(Logger logger) {
        Celebrus.getInstance().logger = logger;
    }

    public static Logger getLogger() {
        return Celebrus.getInstance().logger;
    }
}
