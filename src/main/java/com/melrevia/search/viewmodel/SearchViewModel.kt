/*
 * Holds search suggestions and recent-query history for a search screen, and sends chosen queries
 * to the coordinator as SubmitSearch events. Input of three or more characters starts a coroutine
 * that fetches suggestions and cancels any earlier fetch. Short input, removal, undo and clearing
 * all call setSuggestionState with an empty list, which shows recents or Empty. Undo and the
 * confirmed clear run from callbacks on notification buttons.
 */
package com.melrevia.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.events.ContentEvents
import com.melrevia.events.sendContentEvent
import com.melrevia.extensions.getPath
import com.melrevia.search.model.SearchSuggestion
import com.melrevia.search.repository.ISuggestionsRepository
import com.melrevia.search.util.SearchUtils
import com.melrevia.tracking.ITrackingController
import com.garbelio.events.IEventSender

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OpenClassOnDebug
class SearchViewModel @Inject constructor(
        private val coordinator: ICoordinator,
        private val eventSender: IEventSender,
        private val notification: INotificationCoordinator,
        private val repository: ISuggestionsRepository,
        private val trackingController: ITrackingController,
) : ViewModel() {
    private val analyticsTag = "Search"
    /**
     * The screen shows fetched suggestions, stored recent queries, or nothing.
     */
    sealed class ViewState {
        data class Suggestion(val suggestions: List<SearchSuggestion>) : ViewState()
        data class Recent(val recent: List<SearchSuggestion>) : ViewState()
        object Empty : ViewState()
    }

    val viewState = MutableLiveData<ViewState>()

    /**
     * Kept so that each new input can cancel the previous fetch before starting another.
     */
    private var suggestionJob: Job? = null

    fun submitQuery(query: String) {
        // Empty queries do nothing. The stored recent query is trimmed of every character up to
        // and including space, but the event and the path use the untrimmed query.
        if (query.isNotEmpty()) {
            repository.addRecent(query.trim { it <= ' ' }, 0)
            eventSender.sendContentEvent(ContentEvents.submitSearch(query))
            navigateToResults(SearchUtils.getSearchPath(query))
        }
    }

    private fun navigateToResults(query: String) = coordinator.onEvent(SearchCoordinatorEvent.SubmitSearch(query))

    fun inputQuery(query: String) {
        suggestionJob?.cancel()
        // Input under three characters, for example "ab", skips the repository and falls back to
        // recents.
        if (query.length < 3) {
            setSuggestionState(emptyList())
        } else {
            suggestionJob = viewModelScope.launch {
                setSuggestionState(repository.getSuggestions(query))
            }
        }
    }

    /**
     * Empty suggestions fall back to recents. Empty is posted only when the current value is not
     * already Empty.
     */
    private fun setSuggestionState(suggestions: List<SearchSuggestion>) {
        if (suggestions.isNotEmpty()) {
            viewState.postValue(ViewState.Suggestion(suggestions))
        } else {
            with(repository.getRecent()) {
                when {
                    isNotEmpty() -> viewState.postValue(ViewState.Recent(this))
                    viewState.value !is ViewState.Empty -> viewState.postValue(ViewState.Empty)
                }
            }
        }
    }

    fun removeRecent(index: Int) {
        // removeRecent returns the removed entry. The undo button receives it as "it" and
        // reinserts it at the same index.
        repository.removeRecent(index).also {
            setSuggestionState(emptyList())
            notification.notify(NotificationDetail.Nudge(
                    R.string.search_deleted,
                    NotificationDetail.ButtonConfig(R.string.undo) { restoreRecent(it, index) }
            ))
        }
    }

    private fun restoreRecent(recent: SearchSuggestion, index: Int) {
        repository.addRecent(recent.linkText, index)
        setSuggestionState(emptyList())
    }

    fun clearRecent() {
        notification.notify(NotificationDetail.Dialog(
                positiveConfig = NotificationDetail.ButtonConfig(R.string.ok) {
                    repository.clearRecent(); setSuggestionState(emptyList())
                },
                negativeConfig = NotificationDetail.ButtonConfig(R.string.cancel),
                messageId = R.string.clear_history_confirm,
                titleId = R.string.clear_history
        ))
    }

    /**
     * Suggestions with an empty url search their link text. Otherwise the result of getPath is
     * used without a leading slash, so "/news/x" becomes "news/x".
     */
    fun selectSuggestion(requestedSuggestion: SearchSuggestion) = navigateToResults(if (requestedSuggestion.url.isEmpty()) SearchUtils.getSearchPath(requestedSuggestion.linkText) else requestedSuggestion.url.getPath().removePrefix("/"))
}
