/*
 * Wraps a FabHelper layout update of the holder's fabLayout as a no-argument function.
 */
package com.solraren.android.sdk

internal class FabLayoutLambda(private val holder: FabLayoutHolder) : () -> Unit {
    override fun invoke() {
        FabHelper.updateLayout(holder.fabLayout)
    }
}
