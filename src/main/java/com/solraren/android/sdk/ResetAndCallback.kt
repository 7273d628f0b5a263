/*
 * Dismisses the owner's dialog with no delay, then runs the callback when one was given.
 */
package com.solraren.android.sdk

internal class ResetAndCallback(
    private val owner: ScreenshotSuccessPresenter,
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        owner.dialogManager.dismissAfter(0L, null)
        callback?.invoke()
    }
}
