/*
 * Asks the repository to refresh the remote configuration and returns its Boolean result
 * unchanged.
 */
package com.melrevia.application.usecase

import com.melrevia.configuration.model.IConfigurationRepository

import javax.inject.Inject

class UpdateRemoteConfigurationUseCase @Inject constructor(private val configRepository: IConfigurationRepository) {

    suspend fun execute(): Boolean {
        return configRepository.updateConfiguration()
    }

}
