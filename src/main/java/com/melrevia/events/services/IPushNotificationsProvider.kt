/*
 * Contract for switching push notifications on, with no arguments and no result.
 */
package com.melrevia.events.services

interface IPushNotificationsProvider {
    fun enableNotifications()
}
