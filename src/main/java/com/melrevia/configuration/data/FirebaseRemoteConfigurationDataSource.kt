/*
 * Reads key-based configuration values from Firebase Remote Config. Construction sets a 30-minute
 * minimum fetch interval and starts an asynchronous fetch-and-activate. On success it logs every
 * entry. The getters read whatever values are active at call time, so calls made before activation
 * completes see earlier or default values.
 */
package com.melrevia.configuration.data

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject

class FirebaseRemoteConfigurationDataSource @Inject constructor(): IRemoteConfigurationDataSource {

    private val firebaseConfig: FirebaseRemoteConfig

    companion object {
        private var TAG = "FBRC"
        private const val FETCH_INTERVAL = 1800L // 30 min
    }

    init {

        firebaseConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL)
            .build()
        firebaseConfig.setConfigSettingsAsync(configSettings)


        // Construction returns without waiting for this; a failed fetch is only logged.
        firebaseConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d(TAG, "Config params fetched")
                    logAllEntries()
                } else {
                    Log.d(TAG, "Fetch failed")
                }
            }
    }


    private fun logAllEntries() {
        // Logs each key with its value read as a string.
        for ((key, value) in firebaseConfig.all) {
            Log.d(TAG, "    [$key] = ${value.asString()}")
        }
    }

    override fun getBoolean(key: String) =
        firebaseConfig.getBoolean(key)

    override fun getString(key: String): String =
        firebaseConfig.getString(key)

}
