/*
 * Maps a web page URL to an analytics screen name by substring checks and sends a screen-view
 * navigation event only for recognised pages.
 */
package com.melrevia.webview.usecase

import androidx.appcompat.app.AppCompatActivity
import com.melrevia.OpenClassOnDebug
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.garbelio.events.IEventSender
import javax.inject.Inject

@OpenClassOnDebug
class PageRequestNavigationEventUseCase @Inject constructor(
    private val eventSender: IEventSender,
    private val activity: AppCompatActivity
) {

    fun execute(url: String) {
        // Checks run in order and the first match wins, so a URL containing both ".end" and ".prd"
        // is reported as "Gallery".
        val screenName = when {
            url.contains(".end") -> "Gallery"
            url.contains(".prd") -> "Product Page"
            url.contains("/confirmation/confirm.page") -> "Checkout Complete"
            url.contains("/orderDetails") -> "Order Details"
            url.contains("makeBNPLPayment.page") -> "BNPL"
            url.contains("/makePayment.page") -> "Payment"
            url.contains("/makePaymentSuccess.page") -> "Payment Confirmation"
            else -> ""
        }

        // Unmatched URLs fall through to the empty name, and no event is sent for them.
        if (screenName.isNotEmpty()) {
            eventSender.sendNavigationEvent(NavigationEvents.screenView(screenName, activity))
        }
    }
}
