// Stand-in: the user-research SDK's alert dialogs (outside code, not served): plain platform
// dialogs whose buttons run the given actions.
package com.zalviria.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogHelper {
    private static DialogInterface.OnClickListener run(final Runnable action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    action.run();
                }
            }
        };
    }

    public static void showAlert(Context context, String message, String button, Runnable onButton) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(message)
                .setPositiveButton(button, run(onButton)).show();
    }

    public static void confirm(Context context, String message, String confirm, String cancel, Runnable onConfirm) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(confirm, run(onConfirm)).setNegativeButton(cancel, null).show();
    }

    public void confirmQuit(Activity activity, Runnable onQuit) {
        confirm(activity, "Do you want to quit the study?", "Quit", "Cancel", onQuit);
    }

    public void showExitDialog(Activity activity, Runnable onExit) {
        confirm(activity, "Do you want to leave this page?", "Leave", "Stay", onExit);
    }

    public void showRetryDialog(Activity activity, Runnable onRetry, Runnable onClose) {
        new AlertDialog.Builder(activity).setCancelable(false).setMessage("The page is taking too long to load.")
                .setPositiveButton("Retry", run(onRetry)).setNegativeButton("Close", run(onClose)).show();
    }
}
