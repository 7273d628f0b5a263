/*
 * Extension functions copy a NotificationDetail onto an AlertDialog builder or a Snackbar and
 * return the same receiver through apply, so calls can be chained before show.
 */
@file:JvmName("DialogFactoryKt")

package com.melrevia.dialog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.melrevia.coordinator.notification.NotificationDetail

fun AlertDialog.Builder.setDetails(details: NotificationDetail.Dialog) = this.apply {

    // A resource id wins when present, and with titleId null the plain title text is used instead.
    if (details.titleId == null || setTitle(details.titleId) == null) {
        setTitle(details.title)
    }

    if (details.messageId == null || setMessage(details.messageId) == null) {
        setMessage(details.message)
    }

    // Buttons are added only when configured, and the click ignores dialog and which and runs the
    // optional action.
    details.positiveConfig?.let { config ->
        setPositiveButton(config.labelId) { dialog, which ->
            config.action?.let { it() }
        }
    }

    details.negativeConfig?.let { config ->
        setNegativeButton(config.labelId) { dialog, which ->
            config.action?.let { it() }
        }
    }
}

fun Snackbar.setDetails(details: NotificationDetail.Nudge) = this.apply {

    details.button?.let { config ->
        setAction(config.labelId) { view ->
            config.action?.let { it() }
        }
    }

    details.dismiss?.let { dismiss ->
        addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Dismissals caused by tapping the action button are skipped, so a tap runs only
                // the button action, while other dismiss events call dismiss.
                if (event != DISMISS_EVENT_ACTION) {
                    dismiss()
                }
            }
        })
    }
}
