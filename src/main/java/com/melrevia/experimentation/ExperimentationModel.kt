package com.melrevia.experimentation

import android.content.SharedPreferences
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.injection.qualifier.AppPreferences
import javax.inject.Inject
import org.json.JSONObject

/**
 * Raw feature strings are cached per instance, so each instance fetches a key from remote
 * configuration at most once.
 */
class ExperimentationModel @Inject constructor(
    private val remoteConfigurationDataSource : IRemoteConfigurationDataSource,
    @AppPreferences private val appPreferences: SharedPreferences
): IExperimentationModel {

    /**
     * Holds the first value fetched for each key, including an empty string. A key is never
     * refetched, so later remote changes are not seen by this instance.
     */
    private val sessionCache = mutableMapOf<String, String>()

    /* doesPreferenceContainKey(key)
     * @Params key (String):: The specific key we want to retrieve a value for.
     * @Returns (Boolean?): Whether or not we've found a related entry within the appPreferences.*/
    override fun doesPreferenceContainKey(key: String): Boolean? {
                // An override is the feature's JSON block, stored under the feature's key.
        return appPreferences.getString(key, null)?.let { JSONObject(it).optBoolean("isOn") }
    }

    /* getSpecificPreferenceValues(list)
     * @Params list:: The list of keys that we want values for.
     * @Returns Map of the requested keys to the value they were associated with in the preferences.
     *
     * This function retrieves specific preference values.*/
    override fun getSpecificPreferenceValues(list: List<String>) = mutableMapOf<String, Boolean>().apply {
                // Filter the specific keys to find matches within our packaged preferences.
            list.forEach { keyName ->
                        // Attempt to grab a value if there is one.
                    doesPreferenceContainKey(keyName)?.let { value ->
                                // Place the retrieved value within the map.
                            put(keyName, value)
                        }
                }
        }

    /* getRawFeatureData(key)
     * @Params key:: The key of the raw feature data requested, eg. key_num
     * @Returns (String):: The data requested back to the assisted delegates.
     *
     * This function attempts to retrieve the related RemoteConfig data.*/
    override fun getRawFeatureData(key: String): String =
        if (key in sessionCache) sessionCache[key].orEmpty()
        else {
                // An override from the developer configuration wins; else the remote configuration data.
            (appPreferences.getString(key, null) ?: remoteConfigurationDataSource.getString(key)).also { obtainedData ->
                        // Add the new feature data to the session cache.
                    sessionCache[key] = obtainedData
                }
        }
}
