// Stand-in for the SDK's missing remote configuration model: feature flags, session timeout,
// the production and god-mode project configurations and the session-replay block list, read
// from the configuration JSON.
package com.solraren.android.internal.features.config.models

import org.json.JSONArray
import org.json.JSONObject

class JsonConfig(val projectConfigurations: ProjectConfigurations, val sessionReplay: SessionReplay) {

    class ProjectConfigurations(val production: ProjectConfiguration, val godMode: ProjectConfiguration)

    class ProjectConfiguration(val featureFlags: List<FeatureFlag>, @JvmField val sessionTimeout: Long)

    class FeatureFlag(val name: String, val enabled: Boolean, val minVersion: String)

    class SessionReplay(val blockedApps: List<String>)

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): JsonConfig {
            val projects = json.optJSONObject("projectConfigurations") ?: JSONObject()
            val blocked = json.optJSONObject("sessionReplay")?.optJSONArray("blockedApps") ?: JSONArray()
            return JsonConfig(
                ProjectConfigurations(project(projects.optJSONObject("production")), project(projects.optJSONObject("godMode"))),
                SessionReplay(List(blocked.length()) { blocked.getString(it) }),
            )
        }

        private fun project(json: JSONObject?): ProjectConfiguration {
            val flags = json?.optJSONArray("featureFlags") ?: JSONArray()
            return ProjectConfiguration(
                List(flags.length()) {
                    val flag = flags.getJSONObject(it)
                    FeatureFlag(flag.getString("name"), flag.optBoolean("enabled"), flag.optString("minVersion", "0.0.0"))
                },
                json?.optLong("sessionTimeout", 1_800_000L) ?: 1_800_000L,
            )
        }
    }
}
