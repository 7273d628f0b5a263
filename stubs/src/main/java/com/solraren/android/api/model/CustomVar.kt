// Stand-in for the SDK's missing custom variable model: a named value sent with a screen view.
package com.solraren.android.api.model

import org.json.JSONArray
import org.json.JSONObject

class CustomVar(val index: Int, val name: String, val value: String) {
    companion object {
        @JvmStatic
        fun toJson(vars: Array<CustomVar>): JSONArray = JSONArray().apply {
            vars.forEach { put(JSONObject().put("i", it.index).put("n", it.name).put("v", it.value)) }
        }
    }
}
