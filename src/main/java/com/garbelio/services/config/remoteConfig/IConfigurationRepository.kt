/*
 * Holds the remote configuration as a status model, with a state flow for observers, and updates
 * or resets it.
 */
package com.garbelio.services.config.remoteConfig

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's remote configuration: the status model that answers questions about it, and its
 * update from the configuration server.
 */
interface IConfigurationRepository {
    val configurationModel: IConfigurationStatusModel
    /**
     * The flow is mutable, so anything holding the repository can also set the model.
     */
    val configurationModelFlow: MutableStateFlow<IConfigurationStatusModel>

    /** Fetches the latest configuration and merges it into the current one. */
    suspend fun updateConfiguration(): Boolean

    /** Drops the fetched configuration, so the bundled default applies until the next update. */
    fun resetRemoteConfiguration()
}
