/*
 * Loads a help section into observable state and turns a question tap into a tracking call plus a
 * coordinator event. Taps act only once getSection has stored a non-null section, whose section
 * string the event carries.
 */
package com.melrevia.help.questions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.help.model.HelpQuestion
import com.melrevia.help.model.HelpSection
import com.melrevia.help.repository.IHelpRepository
import com.melrevia.tracking.ITrackingController

import javax.inject.Inject

import kotlinx.coroutines.launch

class HelpQuestionsViewModel @Inject constructor(
        val coordinator: ICoordinator,
        val repository: IHelpRepository,
        private val trackingController: ITrackingController
) : ViewModel() {

    val section = MutableLiveData<HelpSection>()

    val analyticsTag = "Help"

    fun getSection(key: String) {
        viewModelScope.launch {
            val result = repository.getHelpSection(key)
            // A missing section is sent to the coordinator as an error tagged "Help", and any
            // earlier LiveData value stays in place.
            if (result == null) {
                coordinator.onError(null, analyticsTag)
            } else {
                section.value = result
            }
        }
    }

    fun questionNavigationOptions(question: HelpQuestion) {
        // With no section loaded yet, a tap does nothing, so both tracking and navigation are
        // skipped.
        section.value?.let {
            trackingController.trackPageNavigation("Zone", question.question)
            coordinator.onEvent(HelpQuestionsCoordinatorEvent.SelectedQuestion(it.section, question))
        }
    }
}
