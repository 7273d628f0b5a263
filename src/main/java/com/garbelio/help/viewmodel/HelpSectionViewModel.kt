/*
 * Loads the top-level help content from the help repository and exposes it as a StateFlow that
 * moves from Empty to Loading and then to Success or Error. The load starts when the view model is
 * built. After a failure, the same coroutine waits on the error reporter and restarts the load on
 * each signal after the first. Tapping a section picks the main or the modal navigation controller
 * according to the section's type string. Toolbar changes go straight to the toolbar repository.
 */
package com.garbelio.help.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.help.ui.IHelpSectionInteractionInterface
import com.garbelio.platform.navigation.buildHelpQuestionUrl
import com.garbelio.platform.navigation.buildHelpWebUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@HiltViewModel
class HelpSectionViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val helpRepository: IHelpRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val errorReporter: IErrorStateReporter
): ViewModel(), IHelpSectionInteractionInterface, IToolbarDispatcher {

    companion object {}
    override val helpSections: StateFlow<HelpSectionViewState>
        get() = state

    private val state: MutableStateFlow<HelpSectionViewState> = MutableStateFlow(HelpSectionViewState.Empty)

    /**
     * Keeps the current load so that a reload can cancel it before launching a new one.
     */
    private var loadJob: Job? = null

    init {
        loadContent()
    }

    private fun loadContent() {
        loadJob = viewModelScope.launch {
            state.value = HelpSectionViewState.Loading

            // A null result from requestContent is the failure case, and any non-null content
            // becomes Success.
            helpRepository.requestContent()?.let {
                state.value = HelpSectionViewState.Success(it)
            } ?: run {
                state.value = HelpSectionViewState.Error
                // Skip the current value and reload on the next signal
                errorReporter.contentFailedToLoad().drop(1).collect {
                    // Cancelling loadJob here stops this collecting coroutine, so repeated error
                    // signals never pile up parallel collectors or loads.
                    reloadContent()
                }
            }
        }
    }

    fun trackHelpView() {
        // Logs a fixed "Help" name in the "Zone" category, with no section details.
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Help", "Zone"))
    }

    private fun reloadContent() {
        loadJob?.cancel()
        loadContent()
    }


    fun navigateBack() {
        navigationRepository.mainNavigationController?.popBackStack()
    }

    override fun onSectionSelected(helpSection: HelpSection) {
        // Only the three type strings below are handled. Any other type does nothing, and so does
        // a null navigation controller.
        when(helpSection.type) {
            "section" -> {
                navigationRepository.mainNavigationController?.navigate(buildHelpQuestionUrl(helpSection.id))
            }

            "link" -> {
                // Link sections open in the modal controller and are addressed by their path
                // rather than their id.
                navigationRepository.modalNavController?.navigate(buildHelpWebUrl(helpSection.path))
            }

            "account_closure" -> {
                // Account closure goes to a fixed route and ignores the section's id and path.
                navigationRepository.mainNavigationController?.navigate("help_account_closer_route")
            }
        }

    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

}
