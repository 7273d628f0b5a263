// Stand-in for the SDK's missing settings data store: the settings switches read and write the
// SDK preferences, keyed by PreferencesKey name.
package com.solraren.android.sdk

import androidx.preference.PreferenceDataStore
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

class SdkPreferenceDataStore(private val preferencesStore: PreferencesStore) : PreferenceDataStore() {
    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        key?.let { preferencesStore.getBoolean(PreferencesKey.valueOf(it), defValue) } ?: defValue

    override fun putBoolean(key: String?, value: Boolean) {
        key?.let { preferencesStore.putBoolean(PreferencesKey.valueOf(it), value) }
    }
}
