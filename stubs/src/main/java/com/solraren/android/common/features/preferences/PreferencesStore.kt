// Stand-in for the SDK's missing typed preferences: keeps each PreferencesKey in the vendored
// PreferenceStore (one private SharedPreferences file).
package com.solraren.android.common.features.preferences

import android.content.Context
import com.solraren.android.sdk.PreferenceStore

class PreferencesStore(context: Context) {
    @JvmField
    val store = PreferenceStore(context, "cs_preferences")

    fun getBoolean(key: PreferencesKey, defaultValue: Boolean): Boolean = store.getBoolean(key.name, defaultValue)

    fun getBooleanValue(key: PreferencesKey, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    fun putBoolean(key: PreferencesKey, value: Boolean) = store.putBoolean(key.name, value)

    fun getInt(key: PreferencesKey, defaultValue: Int): Int =
        store.prefs.getInt(PreferenceStore.toKey(key.name), defaultValue)

    fun putInt(key: PreferencesKey, value: Int) = store.putInt(key.name, value)

    fun getString(name: String): String? = store.prefs.getString(PreferenceStore.toKey(name), null)
}
