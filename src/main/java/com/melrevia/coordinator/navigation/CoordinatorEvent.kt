/*
 * Marker interface for events passed to a coordinator's onEvent; it declares no members.
 */
package com.melrevia.coordinator.navigation

interface CoordinatorEvent
