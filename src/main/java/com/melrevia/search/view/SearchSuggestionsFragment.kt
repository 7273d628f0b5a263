/*
 * Routes keystrokes and submits from the activity's search view into SearchViewModel, and renders
 * each view state the model publishes. The view model is created in onCreate and scoped to the
 * fragment. The adapter built in onCreateView forwards taps, removals and clear-all to that model.
 * onViewCreated observes the state, reads the search view's channel for as long as the view
 * exists, then seeds an empty query. onDestroyView closes the channel, so each new view opens its
 * own.
 */
package com.melrevia.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.injection.Injectable
import com.melrevia.search.events.SearchEvent
import com.melrevia.search.events.sendSearchEvent
import com.melrevia.search.model.SearchQuery
import com.melrevia.search.viewmodel.SearchViewModel
import com.garbelio.events.IEventSender
import javax.inject.Inject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch

/**
 * The search screen under the toolbar's SearchView: what is typed there comes here as type-ahead
 * suggestions (or the recent searches while fewer than three letters are typed); a submitted term
 * or a chosen suggestion opens the results.
 */
class SearchSuggestionsFragment : Fragment(), Injectable, IFragmentControls {

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SearchViewModel

    private lateinit var suggestionsAdapter: SearchSuggestionsAdapter

    /**
     * Kept only so onDestroyView can close it. It is null before the first view, after the view is
     * destroyed, and when the activity has no search view.
     */
    private var queries: BroadcastChannel<SearchQuery>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the model and its state outlive a view
        // rebuild such as rotation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_suggestions, container, false)
        // The adapter calls the model through method references. It must exist before
        // onViewCreated, because the observer uses it at once and reading a lateinit field before
        // assignment throws.
        suggestionsAdapter = SearchSuggestionsAdapter(viewModel::selectSuggestion, viewModel::removeRecent).apply {
            clear = viewModel::clearRecent
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = suggestionsAdapter
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any state other than Suggestion or Recent empties the list instead of leaving the old
        // rows showing.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SearchViewModel.ViewState.Suggestion -> suggestionsAdapter.setSuggestions(it.suggestions)
                is SearchViewModel.ViewState.Recent -> suggestionsAdapter.setRecent(it.recent)
                else -> suggestionsAdapter.setSuggestions(emptyList())
            }
        })

        // The host's search bar reports each keystroke and the submit action
        activity?.findViewById<SearchView>(R.id.search_view)?.requestBroadcast()?.let { channel ->
            queries = channel
            // The loop below ends when this subscription closes, which happens when onDestroyView
            // closes the channel, or when the view lifecycle scope is cancelled.
            val subscription = channel.openSubscription()
            viewLifecycleOwner.lifecycleScope.launch {
                for (query in subscription) {
                    when (query) {
                        is SearchQuery.Typing -> viewModel.inputQuery(query.query)
                        is SearchQuery.Submit -> {
                            // The analytics event goes out before the model acts on the submitted
                            // term.
                            eventSender.sendSearchEvent(SearchEvent.SUBMIT_SEARCH)
                            viewModel.submitQuery(query.query)
                        }
                    }
                }
            }
        }

        // nothing typed yet: the recent searches
        viewModel.inputQuery("")
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including the return from the results screen.
        eventSender.sendNavigationEvent(NavigationEvents.screenView("Search", requireActivity()))
    }

    override fun onDestroyView() {
        // Closing the channel also closes its subscriptions, which ends the collecting loop.
        // Clearing the field afterwards stops a later call from closing the same channel twice.
        queries?.close()
        queries = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): Fragment = SearchSuggestionsFragment()
    }
}
