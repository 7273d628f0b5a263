/*
 * Shows a full-screen overlay view whose title, progress, icon, summary and buttons callers can
 * change. show() must run first because it inflates the layout and fills every lateinit view field
 * that the other methods use; calling them earlier throws UninitializedPropertyAccessException.
 * hideContent() resets the views, setPrimaryButton() reveals the primary button, and
 * dismissAfter() schedules removal from the window manager followed by an optional callback.
 */
package com.solraren.android.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.solraren.android.R
import com.google.android.material.progressindicator.LinearProgressIndicator

class ProgressDialog(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    private val windowManager: WindowManager,
) {

    private lateinit var dialog: View
    internal lateinit var title: TextView
    internal lateinit var progressBar: LinearProgressIndicator
    internal lateinit var icon: ImageView
    internal lateinit var summary: TextView
    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button

    fun show() {
        val theme = ContextThemeWrapper(context, R.style.OverlayDialogTheme)
        val themedLayoutInflater = LayoutInflater.from(theme)

        // The root is null and attach is false, so the view gets its layout parameters from
        // addView below.
        dialog = themedLayoutInflater.inflate(R.layout.overlay_dialog, null, false)

        title = dialog.findViewById(R.id.title)
        progressBar = dialog.findViewById(R.id.progress_bar)
        icon = dialog.findViewById(R.id.icon)
        summary = dialog.findViewById(R.id.summary)
        primaryButton = dialog.findViewById(R.id.primary_button)
        secondaryButton = dialog.findViewById(R.id.secondary_button)

        // TYPE_APPLICATION_OVERLAY draws above other apps and requires the overlay permission on
        // Android O and later. MATCH_PARENT in both dimensions covers the screen, and TRANSLUCENT
        // lets transparent areas show what lies beneath.
        windowManager.addView(
            dialog,
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT,
            ),
        )
    }

    /**
     * The view is hidden and then removed from the window manager, so it is detached after
     * dismissal.
     */
    private fun dismissThen(andThen: (() -> Unit)?) {

        FabHelper.hide(dialog)
        windowManager.removeView(dialog)
        // The callback runs synchronously and only after the view has been detached.
        andThen?.invoke()
    }

    fun setPrimaryButton(@StringRes res: Int, onclick: () -> Unit) {
        primaryButton.setText(res)
        // A click runs the caller's lambda; the button stays hidden until FabHelper.show below.
        primaryButton.setOnClickListener { onclick.invoke() }

        FabHelper.show(primaryButton)
    }

    fun dismissAfter(delay: Long, andThen: (() -> Unit)?) {

        // The runnable goes on the view's message queue, so dismissal happens on the UI thread
        // after delay milliseconds.
        dialog.postDelayed({ dismissThen(andThen) }, delay)
    }

    fun hideContent() {
        FabHelper.hide(title)
        FabHelper.hide(summary)

        FabHelper.hide(progressBar)
        // Resetting to 0 without animation means a later reveal starts from an empty bar rather
        // than the old value.
        progressBar.setProgressCompat(0, false)

        FabHelper.hide(icon)

        FabHelper.hide(primaryButton)
        FabHelper.hide(secondaryButton)
    }
}
