/*
 * Implemented by the chat's host activity, which is handed to the view model as the target for its
 * notifications.
 */
package com.garbelio.cui.notification

import com.garbelio.cui.notification.model.NotificationDetail

/**
 * Shows the chat's hint bubbles over its views, and takes them down.
 */
interface INotificationCoordinator {
    fun notify(detail: NotificationDetail)

    fun dismissHints()
}
