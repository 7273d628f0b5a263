package com.solraren.android.sdk

import org.json.JSONObject

// Returns null if no int structure at "name" located in given JSON
internal fun JSONObject.getOptionalInt(name: String): Int? = if (has(name)) getInt(name) else null

// Returns null if no string structure at "name" located in given JSON
internal fun JSONObject.getOptionalString(name: String): String? = if (has(name)) getString(name) else null

// Returns null if no long structure at "rt" located in given JSON
internal fun JSONObject.getOptionalRt(): Long? = if (has("rt")) getLong("rt") else null
