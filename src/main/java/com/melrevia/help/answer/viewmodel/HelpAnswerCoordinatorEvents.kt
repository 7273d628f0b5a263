/*
 * Lists the outcomes the help answer screen can report as CoordinatorEvent values. Home and
 * account selections carry no data, while each other case carries one string named link, url or
 * path.
 */
package com.melrevia.help.answer.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class HelpAnswerCoordinatorEvents : CoordinatorEvent {
    object SelectedHome : HelpAnswerCoordinatorEvents()
    object SelectedAccount : HelpAnswerCoordinatorEvents()

    data class SelectedAppLink(val link: String) : HelpAnswerCoordinatorEvents()

    data class SelectedPhoneLink(val url: String) : HelpAnswerCoordinatorEvents()
    data class SelectedMailToLink(val url: String) : HelpAnswerCoordinatorEvents()
    data class SelectedExternalLink(val url: String) : HelpAnswerCoordinatorEvents()
    data class SelectedModalJourney(val path: String) : HelpAnswerCoordinatorEvents()
    data class SelectedWebJourney(val path: String) : HelpAnswerCoordinatorEvents()
}
