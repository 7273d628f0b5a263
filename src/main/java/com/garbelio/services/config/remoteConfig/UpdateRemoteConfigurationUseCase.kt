/*
 * Refreshes the remote configuration only once the configured interval has passed, and records the
 * time when the refresh succeeds.
 */
package com.garbelio.services.config.remoteConfig

import javax.inject.Inject

class UpdateRemoteConfigurationUseCase @Inject constructor(
  private val configRepository: IConfigurationRepository,
  private val localConfiguration: ILocalConfiguration
) {
  suspend operator fun invoke(): Boolean {
    val updateFrequencyMilli = configRepository.configurationModel.updateFrequency.times(1000)
    val currentTime = System.currentTimeMillis()
    // With updateFrequency 60 the interval is 60000 ms, so a last update at 1000 allows a refresh
    // only after 61000. When no refresh is due the method returns true. A failed refresh keeps the
    // old timestamp, so the next call tries again.
    if (currentTime > localConfiguration.timeLastConfigUpdate + updateFrequencyMilli) {
      return configRepository.updateConfiguration().also {
        if (it) localConfiguration.timeLastConfigUpdate = currentTime
      }
    }
    return true
  }
}
