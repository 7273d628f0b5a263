package com.melrevia.events.services

/**
 * A single entry point that turns notifications on.
 */
internal interface IPushNotificationsProvider {
    fun enableNotifications()
}
