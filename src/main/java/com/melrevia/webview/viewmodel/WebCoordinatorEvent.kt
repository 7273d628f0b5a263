/*
 * Defines the fixed set of navigation events a web screen can send to its coordinator, each
 * carrying only the data its destination needs; since the class is sealed, a `when` over it can be
 * exhaustive without an `else` branch.
 */
package com.melrevia.webview.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.shop.model.Department

sealed class WebCoordinatorEvent : CoordinatorEvent {

    /**
     * Payload-free events are singleton objects, so they compare by identity.
     */
    object SelectedHome : WebCoordinatorEvent()

    /**
     * The only event with two fields, both plain strings.
     */
    data class SelectedSignIn(
        val redirect: String,
        val originator: String
    ) : WebCoordinatorEvent()

    data class SelectedModalJourney(val path: String) : WebCoordinatorEvent()

    data class SelectedGallery(val path: String) : WebCoordinatorEvent()

    data class SelectedProduct(val path: String) : WebCoordinatorEvent()

    /**
     * Carries a `Department` model rather than a path string.
     */
    data class SelectedDepartment(val department: Department) : WebCoordinatorEvent()

    data class SelectedExternalLink(val url: String) : WebCoordinatorEvent()

    data class SelectedPhoneLink(val url: String) : WebCoordinatorEvent()

    data class SelectedMailToLink(val url: String) : WebCoordinatorEvent()

    data class SelectedAppStore(val parameters: String) : WebCoordinatorEvent()

    data class SelectedHelpSection(val section: String) : WebCoordinatorEvent()

    data class SelectedAppLink(val link: String) : WebCoordinatorEvent()

    object SelectedBasket : WebCoordinatorEvent()

    object SelectedAccount : WebCoordinatorEvent()
}
