/*
 * Pairs a JSON content object with start and end times in milliseconds.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal class TimedContent(
    val content: JSONObject,
    val startMillis: Long,
    val endMillis: Long
)
