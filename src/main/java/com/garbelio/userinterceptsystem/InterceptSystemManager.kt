/*
 * Maps known screen names to string resources and, on navigation, passes the resolved tag for that
 * screen to ZalviriaSDK.show, while unknown screens do nothing.
 */
package com.garbelio.userinterceptsystem

import android.app.Activity
import android.content.res.Resources
import android.util.Log
import com.zalviria.sdk.facade.ZalviriaSDK

class InterceptSystemManager : IInterceptSystemLogger {
    companion object {
        /**
         * Keys must exactly match the screen strings callers pass, and values are resource ids
         * rather than the tags themselves.
         */
        val map: Map<String, Int> = mapOf(
            "My Account" to R.string.zalviria_app_tag_account,
            "Gallery" to R.string.zalviria_app_tag_gallery,
            "Product Page" to R.string.zalviria_app_tag_product,
            "Basket" to R.string.zalviria_app_tag_basket,
            "Checkout Complete" to R.string.zalviria_app_tag_checkout_complete,
            "Order Details" to R.string.zalviria_app_tag_order,
            "BNPL" to R.string.zalviria_app_tag_bnpl,
            "Payment" to R.string.zalviria_app_tag_account_payment,
            "Payment Confirmation" to R.string.zalviria_app_tag_account_payment_confirmation,
            "Help" to R.string.zalviria_app_tag_help,
            "Saved Items" to R.string.zalviria_app_tag_save_for_later
        )
    }

    override fun logNavigation(screen: String, activity: Activity) {
        // A screen missing from the map, such as "Home", gives null here, so the call returns
        // silently.
        map[screen]?.let {
            try {
                ZalviriaSDK.show(activity, activity.getString(it))
            } catch (e: Resources.NotFoundException) {
                Log.w("InterceptSystemManager", "Unable to retrieve intercept tag")
            }
        }
    }
}
