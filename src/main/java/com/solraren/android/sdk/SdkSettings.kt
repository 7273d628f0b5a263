/*
 * Groups the preferences store with the SDK configuration and builds one PreferencesCache over
 * that store.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesStore

internal class SdkSettings(
    val preferencesStore: PreferencesStore,
    val configuration: SdkConfiguration
) {
    val preferencesCache = PreferencesCache(preferencesStore)
}
