/*
 * The runtime type of the default or the value picks the getter or putter, so 0 reads an Int and
 * 0L reads a Long. An unsupported type throws IllegalArgumentException on reads but only returns
 * false on writes.
 */
package com.garbelio.platform.extension

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Reads the value stored under name with the type of default; a missing key gives default.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.getPreference(name: String, default: T): T = when (default) {
    is Boolean -> getBoolean(name, default)
    is Int -> getInt(name, default)
    is Long -> getLong(name, default)
    is Float -> getFloat(name, default)
    is String -> getString(name, default)
    is Set<*> -> getStringSet(name, default as Set<String>)
    else -> throw IllegalArgumentException("Unsupported preference type for $name")
} as T

/**
 * Writes value under name; null removes the key. Returns false for a type preferences can't hold.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.updatePreference(name: String, value: T?): Boolean {
    // edit is inline, so return false leaves the function before the editor is applied and nothing
    // is written; otherwise the change is applied asynchronously when the block ends.
    edit {
        when (value) {
            null -> remove(name)
            is Boolean -> putBoolean(name, value)
            is Int -> putInt(name, value)
            is Long -> putLong(name, value)
            is Float -> putFloat(name, value)
            is String -> putString(name, value)
            is Set<*> -> putStringSet(name, value as Set<String>)
            else -> return false
        }
    }
    // True means the change was handed to apply, not that it has reached disk.
    return true
}
