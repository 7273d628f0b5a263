package com.solraren.android.sdk

/** Invokes the dismiss callback, if any. */
internal class DismissRunnable(private val callback: (() -> Unit)?) : () -> Unit {
    /**
     * With a null callback, dismissing does nothing.
     */
    override fun invoke() {
        callback?.invoke()
    }
}
