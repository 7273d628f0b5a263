package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

internal class FeatureFlagCheck(val configHolder: ConfigHolder) : (JsonConfig.ProjectConfiguration, String) -> Boolean? {

    override fun invoke(config: JsonConfig.ProjectConfiguration, name: String): Boolean? {

        // An unknown flag name yields null rather than false, so callers can tell "absent" from
        // "disabled".
        val featureFlagBlock = config.featureFlags.find { it.name == name } ?: return null

        // The flag is enabled only when the SDK version reaches the flag's minimum version
        val featureFlagEnabled =
            SemanticVersion("4.21.0").compareTo(SemanticVersion(featureFlagBlock.minVersion)) >= 0 &&
                featureFlagBlock.enabled

        return featureFlagEnabled
    }
}
