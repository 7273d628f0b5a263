/*
 * Backs a property with one SharedPreferences key, reading and writing by the runtime type of the
 * value.
 */
package com.melrevia.utils

import android.content.SharedPreferences

import kotlin.reflect.KProperty

/**
 * Simple SharedPreferences delegate implementation.
 */
class SharedPreferencesDelegate<T>(
    private val preferences: SharedPreferences,
    val name: String,
    val default: T
) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

    @Suppress("UNCHECKED_CAST")
    private fun <T> findPreference(name: String, default: T): T = with(preferences) {
        // The type of default picks the getter, so a property declared with default 0L reads
        // getLong. A null default or any other type throws IllegalArgumentException.
        val res: Any? = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("This type cannot be loaded from Preferences")
        }
        res as T
    }

    private fun <T> putPreference(name: String, value: T) = with(preferences.edit()) {
        // Here the type of the written value picks the setter. apply saves in the background
        // without waiting for the disk write.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
        }.apply()
    }
}
