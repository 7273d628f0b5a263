/*
 * Generic form of the override parsing: reads the string under any key and parses it as JSON into
 * T. It falls back to a no-argument-constructed T on a null result or any exception.
 */
@file:JvmName("IRemoteConfigurationDataSourceKt")

package com.melrevia.configuration.data

import android.util.Log
import com.melrevia.injection.module.NetModule

/**
 * Inline and reified so T::class.java is known at the call site.
 */
inline fun <reified T : Any> IRemoteConfigurationDataSource.getData(key: String): T {

    val jsonString = getString(key)

    return try {
        NetModule().provideJsonParser().adapter(T::class.java).fromJson(jsonString)
            ?: T::class.java.newInstance()
    }
    catch (e: Exception) {
        Log.e("toDataObject","String misconfiguration, STRING: $jsonString")
        T::class.java.newInstance()
    }

}
