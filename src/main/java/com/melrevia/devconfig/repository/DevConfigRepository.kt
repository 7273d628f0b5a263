/*
 * Parses two JSON strings, given at construction, into the AMI and feature-toggle models with a
 * Moshi adapter for each type. Each call parses the stored string again, and nothing is cached.
 * Any exception is logged and turned into null.
 */
package com.melrevia.devconfig.repository

import android.util.Log
import com.melrevia.devconfig.model.AMIData
import com.melrevia.devconfig.model.AvailableFeatureToggles
import com.squareup.moshi.Moshi

/**
 * This repository owns two different sets of resources
 * (AMI and Feature Toggles definitions) and provides access to both.
 */
class DevConfigRepository(
    val jsonParser: Moshi,
    val amidata: String,
    val ftdata: String
): IDevConfigRepository {

    override fun getAMIDefinitions(): AMIData?
    {
        try {
            // fromJson can also return null without throwing, so a null result does not always
            // mean parsing failed.
            return jsonParser.adapter(AMIData::class.java).fromJson(amidata)
        } catch (ex: Exception) {
            Log.e("amiEx",ex.message)
            return null
        }
    }

    override fun getAvailableFeatureToggles() : AvailableFeatureToggles?
    {
        try {
            return jsonParser.adapter(AvailableFeatureToggles::class.java).fromJson(ftdata);

        } catch (ex: Exception){
            Log.e("featureToggleEx",ex.message)
            return null
        }
    }

}
