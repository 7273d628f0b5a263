@file:JvmName("IFeatureRemoteDataSourceKt")

package com.garbelio.services.config

import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.module.ServicesModule

// Decodes the JSON value stored under key into T, falling back to a default instance
inline fun <reified T : Any> IFeatureRemoteDataSource.getData(key: String): T {
    val json = getString(key)
    // A null decode result and any parse failure both fall back to a no-argument instance, so T
    // needs a public no-argument constructor.
    val decoded = try {
        ServicesModule.provideJsonParser()
            .adapter(T::class.java)
            .fromJson(json) ?: T::class.java.newInstance()
    } catch (e: Exception) {
        // An empty string is the usual unset value, so only non-empty unparseable JSON is logged.
        if (json.isNotEmpty()) logError(
            T::class.java.simpleName,
            Exception("String to data object error: $json")
        )
        T::class.java.newInstance()
    }

    return decoded
}
