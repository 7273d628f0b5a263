/*
 * Answers feature-experiment lookups from the remote feature data, caching each key's string in
 * memory for the life of this singleton. Lookups of packaged preferences always come back empty.
 */
package com.garbelio.services.experimentation

import android.content.SharedPreferences
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.injection.qualifier.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Feature experiments from the remote feature configuration; a value is read once a session.
 */
@Singleton
class ExperimentationModel @Inject constructor(
    private val featureRemoteDataSource: IFeatureRemoteDataSource,
    @AppPreferences appPreferences: SharedPreferences
) : IExperimentationModel {

    /**
     * Filled only by getRawFeatureData and never cleared.
     */
    private val sessionCache = mutableMapOf<String, String>()

    /** No packaged preference overrides an experiment, so there is never a value. */
    override fun doesPreferenceContainKey(key: String): Boolean? = null

    /**
     * doesPreferenceContainKey always returns null, so every key is dropped and the map is always
     * empty.
     */
    override fun getSpecificPreferenceValues(list: List<String>): Map<String, Boolean> =
        list.mapNotNull { key -> doesPreferenceContainKey(key)?.let { key to it } }.toMap()

    /**
     * The first read of a key calls the remote data source. Later reads return that same string
     * even if the remote value changes.
     */
    override fun getRawFeatureData(key: String): String =
        sessionCache.getOrPut(key) { featureRemoteDataSource.getString(key) }
}
