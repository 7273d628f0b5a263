// Stand-in for the SDK's missing network event: one request the app made, as error analysis
// reports it.
package com.solraren.android.common.error.analysis

data class NetworkEvent(val url: String, val method: String, val statusCode: Int, val durationMs: Long)
