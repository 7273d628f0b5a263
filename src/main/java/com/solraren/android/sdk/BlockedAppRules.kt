/*
 * Runs as a rule through RuleEvaluator under the name BlockedAppRule. It picks the session replay
 * section from the root configuration and returns PROPAGATE_STOP when that section is missing or
 * lists this app as blocked, otherwise EVALUATE.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig

internal fun RuleState.blockedAppRule(
    configuration: SdkConfiguration,
    preferenceStore: PreferencesStore,
    configurationChooser: ConfigurationChooser,
    buildInformation: BuildInformation
) = RuleEvaluator.evaluate(
    this,
    "BlockedAppRule"
) {
    val sessionReplayConfig =
        configuration.rootConfig
            ?.let {
                // The stored god-mode flag, false when unset, steers which configuration the
                // chooser returns.
                configurationChooser.choose(
                    it,
                    preferenceStore.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false)
                ).sessionReplay
            }

    if (sessionReplayConfig == null || isAppBlocked(sessionReplayConfig, buildInformation)) {
        RuleState.PROPAGATE_STOP
    } else {
        RuleState.EVALUATE
    }
}

/**
 * Matches app identifiers exactly, and an empty blockedApps list never blocks.
 */
internal fun isAppBlocked(
    sessionReplay: JsonConfig.SessionReplay,
    buildInformation: BuildInformation
): Boolean = sessionReplay.blockedApps.any { it == buildInformation.appIdentifier() }
