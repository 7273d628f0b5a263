/*
 * Starts the Zalviria SDK with the app tag read from string resources.
 */
package com.melrevia.application.usecase

import androidx.appcompat.app.AppCompatActivity
import com.melrevia.R
import com.zalviria.sdk.facade.ZalviriaSDK
import javax.inject.Inject

class ZalviRiaInitUseCase @Inject constructor(val activity: AppCompatActivity) {

    fun execute(): Boolean {
        val tag = activity.getString(R.string.zalviria_app_tag)

        // An empty tag skips both SDK calls and returns false, so callers can tell whether setup
        // ran.
        if (tag.isNotEmpty()) {
            // The notification icon is set before init is called.
            ZalviriaSDK.setIconResourceNotification(R.drawable.notification_icon)
            ZalviriaSDK.init(activity, tag)
            return true
        }
        return false
    }
}
