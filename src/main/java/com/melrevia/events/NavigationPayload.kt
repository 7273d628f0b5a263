/*
 * Wraps a NavigationEventType as the one payload class for navigation events.
 */
package com.melrevia.events

class NavigationPayload(val type: NavigationEventType)
