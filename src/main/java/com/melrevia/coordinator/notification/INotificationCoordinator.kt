/*
 * Contract for showing a NotificationDetail and for dismissing hints.
 */
package com.melrevia.coordinator.notification

interface INotificationCoordinator {

    fun dismissHints()
    fun notify(details: NotificationDetail)
    class ButtonConfig(val labelId: Int, val action: (() -> Unit)? = null)
}
