/*
 * A global registry that maps URL fragments to stub scenarios, filled from launch arguments and
 * read per request by StubRequestInterceptor.
 */
package com.melrevia.webservice

import android.os.Bundle

import java.net.URL
import java.util.HashMap

object StubbedService {
    private const val SCENARIO_NAME_KEY = "stub_service_name="
    private val scenarios = HashMap<String, String>()

    fun processLaunchArguments(bundle: Bundle?) {
        if (bundle != null) {
            for (key in bundle.keySet()) {
                if (key.contains(SCENARIO_NAME_KEY)) {
                    // For the key "x.stub_service_name=orders" the name is "orders", the text
                    // after the first marker.
                    val name = key.substring(key.indexOf(SCENARIO_NAME_KEY) + SCENARIO_NAME_KEY.length)
                    // The cast fails if the value is not a non-null String.
                    val scenario = bundle.get(key) as String
                    scenarios[name] = scenario
                }
            }
        }
    }


    fun getScenarioForUrl(url: URL): String? {
        val urlString = url.toString()
        for (scenarioName in scenarios.keys) {
            val scenario = scenarios[scenarioName]
            // The first matching name in HashMap iteration order wins, so the result is
            // unpredictable when names overlap.
            if (urlString.contains(scenarioName)) {
                return scenario
            }
        }
        return null
    }
}
