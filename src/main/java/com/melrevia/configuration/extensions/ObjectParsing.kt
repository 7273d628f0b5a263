/*
 * Converts between JSON strings and objects with the Moshi parser that NetModule provides,
 * building a fresh parser on each call and logging errors instead of throwing them.
 */
package com.melrevia.configuration.extensions

import android.util.Log
import com.melrevia.injection.module.NetModule

inline fun <reified T> String.toDataObject(): T {
    return try {
        val moshi = NetModule().provideJsonParser()
        val jsonAdapter = moshi.adapter(T::class.java)
        // A null parse result also falls back to T's no-argument constructor, so callers never
        // receive null.
        jsonAdapter.fromJson(this)
            ?: T::class.java.newInstance()
    }
    catch (e: Exception){
        Log.e("toDataObject", "String misconfiguration, STRING: ${this}")
        T::class.java.newInstance()
    }
}

inline fun <reified T> T.toJsonString(): String {
    return try {
        // Initialise parser
        val moshi = NetModule().provideJsonParser()
        val jsonAdapter = moshi.adapter(T::class.java)
        jsonAdapter.toJson(this)
    }
    catch(e: Exception) {
        // An empty string stands for a failed conversion.
        Log.e("toJsonString","Object was not able to be parsed to JSON String: $this")
        ""
    }
}
