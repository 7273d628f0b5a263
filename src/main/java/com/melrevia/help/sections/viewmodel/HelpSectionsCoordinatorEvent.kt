/*
 * Defines the navigation event the help sections screen sends to its coordinator when a section is
 * picked.
 */
package com.melrevia.help.sections.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.help.model.HelpSection

sealed class HelpSectionsCoordinatorEvent : CoordinatorEvent {
    data class SelectedSection(val section: HelpSection) : HelpSectionsCoordinatorEvent()
}
