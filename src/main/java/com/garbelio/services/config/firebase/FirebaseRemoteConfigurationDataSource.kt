/*
 * Serves configuration values from Firebase Remote Config as a singleton. initialise applies the
 * fetch settings, then fetches and activates remote values; its completion listener publishes the
 * outcome to firebaseConfigStatusState and, on success, logs every active entry. Lookups read
 * whatever values are active at the time, so before a fetch succeeds they return locally held
 * values.
 */
package com.garbelio.services.config.firebase

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.IFeatureRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class FirebaseRemoteConfigurationDataSource @Inject constructor() :
    IFeatureRemoteDataSource {

    // Firebase config item
    private val firebaseConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Null until the first fetch attempt completes, then true or false for the most recent
     * attempt.
     */
    val firebaseConfigStatusState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    override fun initialise() {
        firebaseConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL)
                .build()
        )
        firebaseConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    firebaseConfigStatusState.value = true
                    logDebug(logTag(), "Config params fetched")
                    logAllEntries()
                } else {
                    logDebug(logTag(), "Fetch failed")
                    firebaseConfigStatusState.value = false
                    // A failed fetch starts another attempt after a pause, until one succeeds;
                    // the state stays false in the meantime.
                    Handler(Looper.getMainLooper()).postDelayed({ initialise() }, RETRY_DELAY_MILLIS)
                }
            }
    }

    private fun logAllEntries() {
        @Suppress("UNCHECKED_CAST")
        for (entry in firebaseConfig.all.entries as Set<Map.Entry<Any, FirebaseRemoteConfigValue>>) {
            // Values are shown through asString, whatever type the key holds.
            logDebug(logTag(), "[${entry.key}] = ${entry.value.asString()}")
        }
    }

    override fun getBoolean(key: String): Boolean = firebaseConfig.getBoolean(key)

    override fun getString(key: String): String = firebaseConfig.getString(key)

    companion object {
        // Zero lets every fetch go to the server instead of reusing cached values.
        private const val FETCH_INTERVAL = 0L
        private const val RETRY_DELAY_MILLIS = 30_000L
    }

}
