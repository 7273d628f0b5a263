/*
 * Binds one SharedPreferences key to a read/write property delegate and to a Flow of its values.
 * Each read passes the stored default to getPreference, and each write goes through
 * updatePreference.
 */
package com.garbelio.platform.utils.delegate

import android.content.SharedPreferences
import com.garbelio.platform.extension.getPreference
import com.garbelio.platform.extension.updatePreference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.reflect.KProperty

class SharedPreferencesDelegate<T>(
        internal val preferences: SharedPreferences,
        val name: String,
        val default: T,
        ) {

    private fun <T> findPreference(name: String, default: T)  : T {
        return  preferences.getPreference(name, default)
    }
    private fun <T> putPreference(name: String, value: T?) : Boolean {
        return preferences.updatePreference(name, value)
    }

    /**
     * The collector gets the current value at once, then a fresh read whenever a change event
     * names this key. Closing the flow unregisters the listener.
     */
    fun asFlow(): Flow<T> = callbackFlow {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
                if (name == s) {
                    trySend(findPreference(name, default))
                }
            }
        trySend(findPreference(name, default))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>) : T {
        return findPreference(name, default)
    }
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The Boolean result of the write is discarded.
        putPreference(name, value)
    }
}
