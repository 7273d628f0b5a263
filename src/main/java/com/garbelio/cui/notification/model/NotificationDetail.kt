/*
 * Models the requests sent to INotificationCoordinator. The class is sealed, so all its kinds are
 * declared here, and Hint is the only one.
 */
package com.garbelio.cui.notification.model

sealed class NotificationDetail {

    /**
     * A bubble pointing at the view hintView, shown after the delay startAnchor (an integer
     * resource, in milliseconds) until endAnchor; a card hint stays until dismissed.
     */
    data class Hint(
        val title: String,
        val subtitle: String?,
        val startAnchor: Int,
        val endAnchor: Int,
        val hintView: Int,
        val card: Boolean,
        val extraPadding: Int = 0
    ) : NotificationDetail()
}
