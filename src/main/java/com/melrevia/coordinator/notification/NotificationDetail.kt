/*
 * Describes the three kinds of notification given to INotificationCoordinator.notify: a dialog, a
 * nudge and a hint.
 */
package com.melrevia.coordinator.notification

sealed class NotificationDetail {

    /**
     * Each text can be given as a literal string, as an optional resource id, or both.
     */
    data class Dialog(
            val title: String = "",
            val titleId: Int? = null,
            val message: String = "",
            val messageId: Int? = null,
            val positiveConfig: ButtonConfig? = null,
            val negativeConfig: ButtonConfig? = null
    ) : NotificationDetail()

    data class Nudge(
            val labelId: Int,
            val button: ButtonConfig? = null,
            val dismiss: (() -> Unit)? = null
    ) : NotificationDetail()

    /**
     * delay, duration and target have no defaults, so every hint must supply them.
     */
    data class Hint(
            val label: String = "",
            val labelId: Int? = null,
            val delay: Int,
            val duration: Int,
            val target: Int,
            val pointingUp: Boolean = true,
            val extraPadding: Int = 0
    ) : NotificationDetail()

    /**
     * Dialog and Nudge use this ButtonConfig, not INotificationCoordinator.ButtonConfig, which is
     * a separate type.
     */
    class ButtonConfig(val labelId: Int, val action: (() -> Unit)? = null)
}
