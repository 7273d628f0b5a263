/*
 * Carries the section string and the chosen help question to a coordinator when a question is
 * picked.
 */
package com.melrevia.help.questions.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.help.model.HelpQuestion

sealed class HelpQuestionsCoordinatorEvent : CoordinatorEvent {
    data class SelectedQuestion(val section: String, val question: HelpQuestion) : HelpQuestionsCoordinatorEvent()
}
