/*
 * Decides which update prompt, if any, to show, from the update message held by the configuration
 * status model. A missing message gives NONE, and any type other than Optional is passed straight
 * through. Optional prompts are rate-limited by a timestamp kept in SharedPreferences, so calling
 * resolveUpdateType counts as showing the prompt.
 */
package com.garbelio.onboarding.usecase

import android.content.SharedPreferences

import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel

class AppUpdateModeUseCase(
    private val configurationStatusModel: IConfigurationStatusModel,
    private val appPreferences: SharedPreferences
) {

    /**
     * Epoch milliseconds of the last time Optional was returned, defaulting to 0 when nothing has
     * been stored.
     */
    private var lastOptionalUpdate: Long by SharedPreferencesDelegate(
        appPreferences, PREF_KEY_LAST_OPTIONAL_UPDATE_TIME, 0L
    )

    fun resolveUpdateType(): UpdateType {
        val updateMessage = configurationStatusModel.updateMessage
        return if (updateMessage != null) {
            when (updateMessage.type) {
                UpdateType.Optional -> {
                    val lastUpdate = lastOptionalUpdate
                    val currentTime = System.currentTimeMillis()
                    // displayInterval is taken as seconds: with an interval of 3600 and a last
                    // prompt at T, Optional comes back only once the time is strictly greater than
                    // T + 3,600,000 ms.
                    val showUpdate =
                        (currentTime > lastUpdate + (updateMessage.displayInterval * 1000))

                    if (showUpdate.not()) {
                        UpdateType.NONE
                    } else {
                        // The time is stamped only when Optional is returned, so every such call
                        // restarts the interval whether or not the prompt is actually seen.
                        lastOptionalUpdate = System.currentTimeMillis()
                        updateMessage.type
                    }
                }
                else -> updateMessage.type
            }
        } else {
            UpdateType.NONE
        }
    }

    companion object {
        private const val PREF_KEY_LAST_OPTIONAL_UPDATE_TIME = "PREF_KEY_LAST_OPTIONAL_UPDATE_TIME"
    }
}
