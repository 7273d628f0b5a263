/*
 * Calls ServiceLocator.init with the application and then keeps the PreferencesStore that the
 * locator returns; the constructor orders the two calls this way.
 */
package com.solraren.android.sdk;

import android.app.Application;

import com.solraren.android.common.features.preferences.PreferencesStore;

public final class PreferencesProvider {
    public final PreferencesStore preferencesStore;

    public PreferencesProvider(Application application) {
        ServiceLocator.init(application);
        this.preferencesStore = ServiceLocator.getPreferencesStore();
    }
}
