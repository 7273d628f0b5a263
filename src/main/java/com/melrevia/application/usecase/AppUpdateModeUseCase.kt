/*
 * Chooses which update prompt to show by comparing the device and installed app against the remote
 * configuration. Checks run in priority order (OS lock, forced update, then optional update), and
 * the first match wins. Only the optional case writes state: a timestamp in preferences that
 * throttles that prompt.
 */
package com.melrevia.application.usecase

import android.content.SharedPreferences
import android.os.Build
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.updates.viewmodel.UpdateMode
import com.melrevia.utils.SharedPreferencesDelegate
import com.melrevia.utils.VersionNumber
import javax.inject.Inject

class AppUpdateModeUseCase @Inject constructor(
    private val applicationStatusModel: ApplicationStatusModel,
    private val configRepository: IConfigurationRepository,
    @AppPreferences private val appPreferences: SharedPreferences
) {

    companion object {
        private const val PREF_KEY_LAST_OPTIONAL_UPDATE_TIME = "PREF_KEY_LAST_OPTIONAL_UPDATE_TIME"
    }

    /**
     * Epoch milliseconds of the last optional prompt; 0 means none yet, so the first check always
     * passes the interval.
     */
    private var lastOptionalUpdate by SharedPreferencesDelegate(appPreferences, PREF_KEY_LAST_OPTIONAL_UPDATE_TIME, 0L)

    fun execute(): UpdateMode = when {
        getMinimumOSLock() -> UpdateMode.OS_UPDATE
        getForcedUpdateRequired() -> UpdateMode.FORCE_UPDATE
        getOptionalUpdateAvailable() -> {
            lastOptionalUpdate = System.currentTimeMillis()
            UpdateMode.OPTIONAL_UPDATE
        }
        else -> UpdateMode.NONE
    }

    /**
     * A minimumOSVersion that is not a whole number disables the lock instead of throwing; for
     * example, SDK 26 against "28" locks.
     */
    private fun getMinimumOSLock(): Boolean {
        val configuration = configRepository.remoteConfiguration

        return try {
            val minimumSdkVersion = configuration.minimumOSVersion.toInt()
            Build.VERSION.SDK_INT < minimumSdkVersion
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun getForcedUpdateRequired(): Boolean {
        val configuration = configRepository.remoteConfiguration
        return applicationStatusModel.installedVersionNumber < VersionNumber.fromString(configuration.minimumVersion)
    }

    private fun getOptionalUpdateAvailable(): Boolean {
        val configuration = configRepository.remoteConfiguration
        // One day is 86,400,000 ms, so a prompt shown at time T is suppressed until the clock
        // passes T plus that.
        val optionalIntervalPassed = System.currentTimeMillis() > lastOptionalUpdate + (1000 * 60 * 60 * 24)
        val recommendedVersionNumber = applicationStatusModel.installedVersionNumber < VersionNumber.fromString(configuration.currentVersion)

        return recommendedVersionNumber && optionalIntervalPassed
    }
}
