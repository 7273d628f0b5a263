/*
 * Turns the progress dialog into a success notice after a screenshot. It hides the content, then
 * shows a title, a description with the screen name in bold, and an icon in place of the progress
 * bar. After 1.5 seconds it dismisses the dialog through a DismissRunnable holding the optional
 * listener.
 */
package com.solraren.android.sdk

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.solraren.android.R
import com.solraren.android.common.features.preferences.PreferencesStore

class ScreenshotSuccessPresenter(
    internal val dialogManager: ProgressDialog,
    private val preferenceStore: PreferencesStore,
    private val context: Context
) {
    fun showSuccess(
        successState: CaptureResult.SuccessState,
        screenshotDismissListener: ScreenshotDismissListener?
    ) {
        dialogManager.hideContent()
        dialogManager.title.setText(R.string.E)
        FabHelper.show(dialogManager.title)

        val description = context.getString(R.string.y)
        // The description string is used as a format pattern, with the screen name as its
        // argument.
        val descriptionWithScreenName = String.format(description, successState.screenName)
        val spannable = SpannableStringBuilder(descriptionWithScreenName)
        val screenNameStyle = StyleSpan(Typeface.BOLD)
        // The bold span covers the last screenName.length characters. For example, "Saved Home"
        // (10 characters) with the name "Home" (4 characters) bolds characters 6 to 10.
        spannable.setSpan(
            screenNameStyle,
            descriptionWithScreenName.length - successState.screenName.length,
            descriptionWithScreenName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        dialogManager.summary.text = spannable
        FabHelper.show(dialogManager.summary)

        val resId: Int =
            R.drawable.b
        FabHelper.hide(dialogManager.progressBar)
        FabHelper.show(dialogManager.icon)
        dialogManager.icon.setImageResource(resId)

        // The delay is 1500 milliseconds.
        dialogManager.dismissAfter(1500, DismissRunnable(screenshotDismissListener))
    }
}
