/*
 * Looks up a preference by a string resource key, sends its reads and writes through the SDK data
 * store, and sets its checked state from the stored value.
 */
package com.solraren.android.sdk

import androidx.preference.Preference
import androidx.preference.PreferenceDataStore
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

internal class PreferenceSwitchHelper(
    private val preferenceFragment: PreferenceFragmentCompat,
    preferenceDataStore: SdkPreferenceDataStore
) {
    private val preferenceDataStore: PreferenceDataStore = preferenceDataStore

    // Binds the switch for the given key to the data store and restores its stored state
    fun bindSwitchPreference(resIdKey: Int, defaultValue: Boolean): SwitchPreferenceCompat? {
        val preference = preferenceFragment.findPreference<Preference>(preferenceFragment.getString(resIdKey))
        preference?.setTitle(resIdKey)
        preference?.setPreferenceDataStore(preferenceDataStore)
        // The nullable cast gives null when no preference was found, but throws if the preference
        // with that key is not a SwitchPreferenceCompat.
        val switchPreference = preference as SwitchPreferenceCompat?
        switchPreference?.setChecked(
            preferenceDataStore.getBoolean(preferenceFragment.getString(resIdKey), defaultValue)
        )
        return switchPreference
    }
}
