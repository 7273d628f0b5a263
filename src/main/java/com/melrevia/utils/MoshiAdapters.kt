/*
 * Moshi adapters that turn JSON nulls into defaults: 0, false, 0.0, and an empty string for
 * strings.
 */
package com.melrevia.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class MoshiAdapters {
    @FromJson
    fun intFromJson(value: Int?): Int = value ?: 0

    @FromJson
    fun booleanFromJson(value: Boolean?): Boolean = value ?: false

    @FromJson
    fun doubleFromJson(value: Double?): Double = value ?: 0.0

    @FromJson
    fun fromJson(reader: JsonReader): String {
        // The null token must still be consumed with nextNull, or the reader would not advance
        // past it.
        return if (reader.peek() !== JsonReader.Token.NULL) {
            reader.nextString()
        } else {
            reader.nextNull<Unit>()
            ""
        }
    }
}
