/*
 * Drives SearchViewModel directly over a real SuggestionsRepository, whose recent searches live in
 * a SearchListFile in the program's context. The network is replaced by the Service fake and
 * notifications by the Notifications fake. state() pushes a query in, lets the program settle and
 * reads the resulting ViewState, so each assertion sees the state after any suggestion request
 * finished. The fakes record what reached them: Service the terms it was asked for, Notifications
 * every detail in order, which is how the undo action is recovered.
 */
package com.melrevia.search

import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.search.model.SearchSuggestion
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.service.SuggestionsResponse
import com.melrevia.search.service.SuggestionsService
import com.melrevia.search.viewmodel.SearchViewModel
import com.melrevia.search.viewmodel.SearchViewModel.ViewState
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

// M4: suggestions are asked for from the third letter on, a failed request falls back to the
// recent searches, which keep seven at most, newest first, without repeats, and can be removed
// and restored
class SearchRulesTest : ProgramMTest() {

    /**
     * Records the term before deciding the outcome, so a failing call is still counted. When fail
     * is set it throws IOException, otherwise it answers with the single suggestion Women Dresses.
     */
    private class Service(var fail: Boolean = false) : SuggestionsService {
        val terms = mutableListOf<String>()
        override suspend fun getSearchSuggestions(searchTerm: String): Response<SuggestionsResponse> {
            terms += searchTerm
            if (fail) throw IOException("offline")
            return Response.success(SuggestionsResponse(listOf(SearchSuggestion("Women Dresses", "http://127.0.0.1/women/dresses.end"))))
        }
    }

    /**
     * Keeps every notified detail in arrival order; dismissHints does nothing.
     */
    private class Notifications : INotificationCoordinator {
        val shown = mutableListOf<NotificationDetail>()
        override fun dismissHints() {}
        override fun notify(details: NotificationDetail) { shown += details }
    }

    private val program = ProgramM()
    private val service = Service()
    private val notifications = Notifications()
    private val repository = SuggestionsRepository(service, SearchListFile(program.context))
    private val viewModel = SearchViewModel(ProgramM.Coordinator(), program.eventSender, notifications, repository, program.tracking)

    private fun state(query: String): ViewState? {
        viewModel.inputQuery(query)
        program.settle { true }
        return viewModel.viewState.value
    }

    private fun recent() = repository.getRecent().map { it.linkText }

    @Test
    fun suggestionsFromTheThirdLetterAndRecentSearchesOnFailure() {
        // "dr" has two letters, so the state is Empty and no term reaches the service; "dre" is
        // the first query sent.
        assertEquals(ViewState.Empty, state("dr"))
        assertEquals(emptyList<String>(), service.terms)
        assertEquals(listOf("Women Dresses"), (state("dre") as ViewState.Suggestion).suggestions.map { it.linkText })
        assertEquals(listOf("dre"), service.terms)

        // Seeds a recent search directly, then makes the service fail, so "dres" falls back to
        // ViewState.Recent listing it.
        repository.addRecent("dresses", 0)
        service.fail = true
        assertEquals(listOf("dresses"), (state("dres") as ViewState.Recent).recent.map { it.linkText })
    }

    @Test
    fun recentSearchesAreKeptNewestFirstWithoutRepeatsUpToSeven() {
        (1..9).forEach { viewModel.submitQuery("term $it ") }
        viewModel.submitQuery("term 5")
        assertEquals(listOf("term 5", "term 9", "term 8", "term 7", "term 6", "term 4", "term 3"), recent())
        // what a new start reads back from the file
        assertEquals(recent(), SuggestionsRepository(service, SearchListFile(program.context)).getRecent().map { it.linkText })

        // Index 1 is "term 9". The last Nudge notification carries an undo button whose action
        // puts it back at that index.
        viewModel.removeRecent(1)
        assertEquals(listOf("term 5", "term 8", "term 7", "term 6", "term 4", "term 3"), recent())
        val undo = (notifications.shown.last() as NotificationDetail.Nudge).button!!.action!!
        undo()
        assertEquals("term 9", recent()[1])
    }
}
