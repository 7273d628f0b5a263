/*
 * Contract for reading remote configuration by key. A default method parses the JSON under the
 * app_override key into an AppOverrideConfiguration. A null parse result or any exception falls
 * back to an instance from its no-argument constructor.
 */
package com.melrevia.configuration.data

import android.util.Log
import com.melrevia.configuration.model.AppOverrideConfiguration
import com.melrevia.injection.module.NetModule

interface IRemoteConfigurationDataSource {

    fun getBoolean(key: String): Boolean
    fun getString(key: String): String

    fun getApplicationOverrides(): AppOverrideConfiguration {

        val jsonString = getString(APP_OVERRIDE_TOP_PICKS_LABEL)

        // Exceptions are caught and logged with the raw string, so a malformed value never escapes
        // this method.
        return try {
            NetModule().provideJsonParser().adapter(AppOverrideConfiguration::class.java)
                .fromJson(jsonString) ?: AppOverrideConfiguration::class.java.newInstance()
        }
        catch (e: Exception) {
            Log.e("toDataObject","String misconfiguration, STRING: $jsonString")
            AppOverrideConfiguration::class.java.newInstance()
        }

    }


    companion object {

        const val APP_OVERRIDE_TOP_PICKS_LABEL = "app_override"
    }
}
