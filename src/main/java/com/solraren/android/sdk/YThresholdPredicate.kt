/*
 * Accepts views whose JSON "y", or 0 when absent, is below the threshold.
 */
package com.solraren.android.sdk

internal class YThresholdPredicate(private val threshold: Int) : (JsonView) -> Boolean {
    override fun invoke(jsonView: JsonView): Boolean {
        return (jsonView.json?.takeIf { it.has("y") }?.getInt("y") ?: 0) < threshold
    }
}
