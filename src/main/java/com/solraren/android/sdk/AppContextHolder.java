/*
 * Wraps the Application's application context in a ContextStorage, which is exposed through a
 * public final field.
 */
package com.solraren.android.sdk;

import android.app.Application;

public final class AppContextHolder {
    public final ContextStorage contextStorage;

    public AppContextHolder(Application app) {
        contextStorage = new ContextStorage(app.getApplicationContext());
    }
}
