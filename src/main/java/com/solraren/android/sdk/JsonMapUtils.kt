package com.solraren.android.sdk

import org.json.JSONException
import org.json.JSONObject

internal object JsonMapUtils {

    /**
     * Utility method to copy subsection of top level json object to target map
     * @param jsonKey key of data subsection
     * @param metadata itemDetail json object
     * @param target target map, to hold coppied out data subsection
     */
    @Throws(JSONException::class)
    fun copyJsonObjectToMap(jsonKey: String, metadata: JSONObject, target: LinkedHashMap<String, String>) {
        if (metadata.has(jsonKey)) {
            val subDataMap = metadata.getJSONObject(jsonKey)
            val i = subDataMap.keys()
            while (i.hasNext()) {
                val dataKey = i.next()
                val value = subDataMap.getString(dataKey)
                target[dataKey] = value
            }
        }
    }
}
