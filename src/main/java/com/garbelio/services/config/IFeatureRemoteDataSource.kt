/*
 * Configuration source contract: initialise, plus boolean and string lookups by key.
 */
package com.garbelio.services.config

interface IFeatureRemoteDataSource {
    fun initialise()
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String
}
