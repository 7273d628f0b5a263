// Stand-in for the SDK's missing remote configuration model: the production and god-mode project
// configurations, each with its feature flags, session timeout and session-replay block list (the
// SDK's download of the configuration is not rebuilt, so none is loaded here).
package com.solraren.android.internal.features.config.models

class JsonConfig(val projectConfigurations: ProjectConfigurations) {

    class ProjectConfigurations(val production: ProjectConfiguration, val godMode: ProjectConfiguration)

    class ProjectConfiguration(
        val featureFlags: List<FeatureFlag>,
        @JvmField val sessionTimeout: Long,
        val sessionReplay: SessionReplay,
    )

    class FeatureFlag(val name: String, val enabled: Boolean, val minVersion: String)

    class SessionReplay(val blockedApps: List<String>)
}
