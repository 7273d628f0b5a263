/*
 * Chooses the god-mode or production project configuration from the root config according to a
 * stored preference. It then answers feature-flag queries by running a FeatureFlagCheck, built
 * from the shared ConfigHolder, against that choice.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.config.models.JsonConfig

internal fun FeatureFlags.selectProjectConfiguration(): JsonConfig.ProjectConfiguration? {
    // An unset preference reads as false, so production is the default.
    val isInGodMode = preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false)
    return configuration.rootConfig?.let { root ->
        with(Logger("ConfigurationProjectChooser")) {
            if (isInGodMode) {
                d("God mode configuration being used")
                root.projectConfigurations.godMode
            } else {
                d("Production project configuration being used")
                root.projectConfigurations.production
            }
        }
    }
}

internal val ConfigHolder.asFeatureFlagFunction get() = FeatureFlagCheck(this)

/**
 * Yields false when the receiver is null, no root config is loaded, or ConfigHolder has no
 * instance.
 */
internal fun FeatureFlags?.isFeatureEnabled(featureFlagName: String): Boolean {
    return this?.selectProjectConfiguration()?.let {
        with(ConfigHolder.instance?.asFeatureFlagFunction) {
            this?.let { check ->
                check(it, featureFlagName)
            }
                ?: false
        }
    } ?: false
}
