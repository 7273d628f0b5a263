/*
 * Shows a bottom sheet of device and app identifiers, including the push channel ID and a token
 * fetched asynchronously from Firebase, and lets the user copy them all to the clipboard. The
 * token starts blank and is filled in both on screen and in tokenResult once the Firebase request
 * succeeds. Copying before that puts an empty token into the clipboard. A successful copy
 * dismisses the sheet, and the injected NotificationCoordinator reports either the success or the
 * clipboard error.
 */
package com.melrevia.navigation.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.iid.FirebaseInstanceId
import com.melrevia.R
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.injection.Injectable
import com.urbanairship.UAirship
import javax.inject.Inject

class DeviceInfoPopupSheet : BottomSheetDialogFragment(), Injectable {

    /**
     * Kept as a field so the copy action reads whatever token has arrived by the time it is
     * tapped.
     */
    private var tokenResult: String = ""

    @Inject
    lateinit var notification: NotificationCoordinator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_device_information, container, false)
        root.findViewById<TextView>(R.id.application_id_text).text = "Application ID: example.shop.app"
        root.findViewById<TextView>(R.id.version_name_text).text = "Instance: 2.8.0"

        root.findViewById<TextView>(R.id.build_info_text).text = "Branch info: "

        root.findViewById<TextView>(R.id.channel_text).text = "Channel ID: ${UAirship.shared().pushManager.channelId}"
        // Placeholder label shown until the asynchronous token lookup below completes.
        root.findViewById<TextView>(R.id.token_text).text = "Test Token: "

        // Only the success case is handled, so a failed lookup leaves the token label and
        // tokenResult blank.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            tokenResult = instanceIdResult.token
            root.findViewById<TextView>(R.id.token_text).text = "Test Token: $tokenResult"
        }

        // The copied text rebuilds the same values shown on screen and reads the channel ID again
        // at click time.
        root.findViewById<AppCompatTextView>(R.id.copy_text).setOnClickListener {
            (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboard ->

                val copyData = "Device Configuration\n\n" +
                        "Application ID: example.shop.app\n\n" +
                        "Instance: 2.8.0\n\n" +
                        "Branch info: \n\n" +
                        "Channel ID: ${UAirship.shared().pushManager.channelId}\n\n" +
                        "Test Token: $tokenResult"

                clipboard.setPrimaryClip(
                    ClipData.newPlainText("Account Number", copyData)
                )
                dismiss()
                notification.notify(NotificationDetail.Nudge(R.string.cui_copied_to_clipboard))

            } ?: run {
                // Reached when the fragment has no activity or the service is not a
                // ClipboardManager. The sheet then stays open.
                notification.notify(NotificationDetail.Nudge(R.string.cui_clipboard_error))
            }
        }

        root.findViewById<ImageButton>(R.id.close_button).apply {
            setOnClickListener {
                dismiss()
            }
        }

        // Touches outside the sheet do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)

        return root
    }

    companion object {
        const val TAG = "Device information Pop-Up Sheet"
    }
}
