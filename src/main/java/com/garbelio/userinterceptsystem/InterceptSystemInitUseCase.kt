/*
 * Starts ZalviriaSDK for the injected activity, using an app tag read from string resources.
 */
package com.garbelio.userinterceptsystem

import androidx.appcompat.app.AppCompatActivity
import com.zalviria.sdk.facade.ZalviriaSDK
import javax.inject.Inject

class InterceptSystemInitUseCase  @Inject constructor(
    val activity: AppCompatActivity
) {
    fun execute(notificationIcon: Int) {
        val tag = activity.resources.getString(R.string.zalviria_app_tag)

        // An empty tag skips both the icon and the init call, leaving the SDK untouched.
        if (tag.isNotEmpty()) {
            ZalviriaSDK.setIconResourceNotification(notificationIcon)
            ZalviriaSDK.init(activity, tag)
        }
    }
}
