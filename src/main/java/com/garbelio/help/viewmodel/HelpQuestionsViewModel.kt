/*
 * Loads one help section, whose id comes from the navigation arguments in SavedStateHandle, and
 * exposes the loading progress as a StateFlow that moves from Empty to Loading and then to Success
 * or Error. Loading starts once, when the view model is built. If it fails, the same coroutine
 * keeps listening to the error reporter, and each later signal cancels that coroutine and starts a
 * fresh load. Selecting a question navigates to its answer route and logs an analytics event.
 * Toolbar changes are passed to the toolbar repository.
 */
package com.garbelio.help.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.help.ui.IHelpQuestionsInteractionInterface
import com.garbelio.platform.navigation.buildHelpAnswerUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@HiltViewModel
class HelpQuestionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toolbarRepository: IToolbarRepository,
    private val helpRepository: IHelpRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val errorReporter: IErrorStateReporter
): ViewModel(), IHelpQuestionsInteractionInterface, IToolbarDispatcher {

    /**
     * checkNotNull throws IllegalStateException when no help_section_id is saved, so the view
     * model cannot be built without a section id among its navigation arguments.
     */
    private var helpSectionId: String = checkNotNull(savedStateHandle.get<String>("help_section_id"))

    private val state: MutableStateFlow<HelpQuestionViewState> = MutableStateFlow(HelpQuestionViewState.Empty)

    /**
     * Holds the running load so that reloadContent can cancel it. Each loadContent call replaces
     * it.
     */
    private var loadJob: Job? = null

    init {
        loadContent()
    }

    private var selectedSection: HelpSection? = null

    override val helpQuestions: StateFlow<HelpQuestionViewState>
        get() = state

    private fun loadContent() {
        loadJob = viewModelScope.launch {
            state.value = HelpQuestionViewState.Loading
            val section = helpRepository.getHelpSection(helpSectionId)

            // A null section from the repository counts as a failed load. A non-null section
            // becomes the Success state, and a view event is logged.
            section?.let {
                state.value = HelpQuestionViewState.Success(it)
                selectedSection = it
                trackSectionView(it)
            } ?: run {
                state.value = HelpQuestionViewState.Error
                // Skip the current value and reload on the next signal
                errorReporter.contentFailedToLoad().drop(1).collect {
                    // reloadContent cancels loadJob, which is this same coroutine. The old
                    // collector therefore stops at its next suspension, and only the newly
                    // launched load stays active.
                    reloadContent()
                }
            }
        }

    }

    fun trackSectionView(section: HelpSection) {
        // For example, a section titled "Payments" is logged as "Help - Payments" in the "Zone"
        // category.
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Help - ${section.title}", "Zone"))
    }

    private fun reloadContent() {
        loadJob?.cancel()
        loadContent()
    }

    fun navigateBack() {
        navigationRepository.mainNavigationController?.popBackStack()
    }

    override fun onQuestionSelected(question: HelpQuestion) {
        // If mainNavigationController is null, the safe call skips navigation, but the analytics
        // event below is still sent.
        navigationRepository.mainNavigationController?.navigate(
            buildHelpAnswerUrl(
                questionId = question.id,
                questionTitle = question.question
            )
        )

        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("${question.question}/Zone", "Zone"))
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
