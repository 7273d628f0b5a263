/*
 * Shows the app's fixed alert dialogs: each static entry point takes a possibly null activity,
 * posts work to that activity's UI thread, builds an AlertDialog from string resources and shows
 * it at once. Callers supply click listeners for the buttons that need them, and a cancel button
 * given a null listener just closes the dialog. Nothing is returned, so callers cannot keep or
 * dismiss the dialog themselves.
 */
package com.melrevia.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.melrevia.R
import kotlin.jvm.JvmStatic

/**
 * The private constructor blocks instances, so every entry point lives in the companion.
 */
class DialogFactory private constructor() {

    companion object {

        /**
         * JvmStatic lets Java callers write DialogFactory.showInvalidSecretDialogBuilder(...)
         * without going through Companion.
         */
        @JvmStatic
        fun showInvalidSecretDialogBuilder(
            activity: Activity?,
            phoneNumber: String,
            positiveAction: DialogInterface.OnClickListener,
            negativeAction: DialogInterface.OnClickListener,
        ) {
            // A null activity makes the call a no-op, with no dialog and no error, and posting to
            // the UI thread lets callers invoke this from background threads.
            activity?.runOnUiThread {
                // The phone number is substituted into the format arguments of invalid_login_body.
                val message = activity.getString(R.string.invalid_login_body, phoneNumber)
                AlertDialog.Builder(activity)
                    .setTitle(R.string.invalid_login_title)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, negativeAction)
                    .setPositiveButton(R.string.call_now, positiveAction)
                    .show()
            }
        }

        @JvmStatic
        fun showConfirmationDialogBuilder(
            activity: Activity?,
            @StringRes title: Int,
            @StringRes message: Int,
            positiveAction: DialogInterface.OnClickListener
        ) {
            // The cancel button has no listener, so tapping it only dismisses the dialog, and only
            // the confirm button runs positiveAction.
            activity?.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm, positiveAction)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }

        @JvmStatic
        fun showInvalidTokenDialogBuilder(
            activity: Activity?,
            positiveAction: DialogInterface.OnClickListener
        ) {
            activity?.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.please_sign_in)
                    .setMessage(R.string.security_sign_in_message)
                    .setPositiveButton(R.string.sign_in_prompt, positiveAction)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
        @JvmStatic
        fun showClearHistoryDialogBuilder(
            activity: Activity?,
            positiveAction: DialogInterface.OnClickListener
        ) {
            activity?.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.clear_history)
                    .setMessage(R.string.clear_history_confirm)
                    .setPositiveButton(android.R.string.ok, positiveAction)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
        @JvmStatic
        fun showSignOutDialogBuilder(
            activity: Activity?,
            touchText: Boolean,
            positiveAction: DialogInterface.OnClickListener,
            negativeAction: DialogInterface.OnClickListener
        ) {
            activity?.runOnUiThread {
                // touchText switches the title, message and positive label together: true gives
                // the _touch variants and touch_continue, false gives the plain ones and yes, and
                // the cancel button is the same either way.
                AlertDialog.Builder(activity)
                    .setTitle(if(touchText) { R.string.confirm_sign_out_title_touch } else { R.string.confirm_sign_out_title })
                    .setMessage(if(touchText) { R.string.confirm_sign_out_message_touch } else { R.string.confirm_sign_out_message })
                    .setPositiveButton(if(touchText) { R.string.touch_continue } else { R.string.yes }, positiveAction)
                    .setNegativeButton(android.R.string.cancel, negativeAction)
                    .show()
            }
        }
    }
}
