/*
 * Contract for reading feature on/off overrides and raw feature configuration strings by key.
 */
package com.melrevia.experimentation

interface IExperimentationModel {
    fun doesPreferenceContainKey(key: String): Boolean?
    fun getSpecificPreferenceValues(list: List<String>): Map<String, Boolean>
    fun getRawFeatureData(key: String) : String
}
