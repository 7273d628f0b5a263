/*
 * Fetches the latest remote configuration and merges it into one shared status model, and that
 * same model is the only value the state flow ever holds. updateConfiguration calls the remote
 * source on the IO dispatcher, using the server and key from local settings. On a successful
 * response with a body, it passes the body to parseNewConfig, which copies fields by reflection
 * onto the model's current config. resetRemoteConfiguration clears the local preferences and the
 * model's config, then puts the same model instance back into the flow.
 */
package com.garbelio.domain.repository.config

import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration

import java.io.IOException

import javax.inject.Inject

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ConfigRepository @Inject constructor(
    private val configService: IConfigurationRemoteDataSource,
    private val localConfiguration: ILocalConfiguration,
    private val configConfigurationStatusModel: IConfigurationStatusModel,
) : IConfigurationRepository {

    /**
     * This flow is built once around the status model, so all callers share one flow instance.
     */
    override val configurationModelFlow: MutableStateFlow<IConfigurationStatusModel> =
        MutableStateFlow(configConfigurationStatusModel)

    // Copies every public, mutable, non-null and non-empty property of the new config onto the current one.
    private fun parseNewConfig(newConfig: RemoteConfigurationDTO) {
        val config = configConfigurationStatusModel.config
        // Only properties declared on RemoteConfigurationDTO are scanned; for example, a new value
        // of "" or null is skipped, so the current config keeps its old value for that field.
        val properties = RemoteConfigurationDTO::class.memberProperties
            .filter { it.visibility == KVisibility.PUBLIC }
            .filter { it.get(newConfig) != null }
            .filter {
                val newValue = it.get(newConfig)
                !(newValue is String && newValue.isEmpty())
            }
            .filterIsInstance<KMutableProperty<*>>()

        // Each setter is invoked on the existing config object, so the merge changes it in place
        // instead of building a new one.
        properties.forEach { property ->
            property.setter.call(config, property.getter.call(newConfig))
        }
        configConfigurationStatusModel.config = config
    }

    override val configurationModel: IConfigurationStatusModel
        get() = configurationModelFlow.value

    override fun resetRemoteConfiguration() {
        localConfiguration.clearConfigPreferences()
        configConfigurationStatusModel.deleteConfig()
        // The flow already holds this same instance, so observers read the cleared state through
        // the shared object rather than through a new value.
        configurationModelFlow.value = configConfigurationStatusModel
    }

    /**
     * Returns true whether or not the fetch succeeded; an IOException is logged and swallowed,
     * while any other exception propagates to the caller.
     */
    override suspend fun updateConfiguration(): Boolean {
        try {
            val response = withContext(Dispatchers.IO) {
                configService.getLatestConfiguration(
                    localConfiguration.configServer,
                    localConfiguration.apiKey
                )
            }
            if (response.isSuccessful) {
                val config = response.body()
                config?.let {
                    parseNewConfig(it)
                }
            }
        } catch (exception: IOException) {
            logError(logTag(), exception)
        }
        return true
    }
}
