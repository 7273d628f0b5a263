/*
 * Builds the search destination: SearchRoute gets the search view model, gives it a toolbar
 * configuration whose callbacks send typed text, clear and submit actions back to that view model,
 * then renders SearchScreen. A remembered flag is passed to SearchScreen as a state object.
 * Reading its value here makes the toolbar's cancel setting follow it on recomposition.
 * searchGraph maps the "searchScreen" route to SearchRoute.
 */
package com.garbelio.navigation.destinations.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.search.R
import com.garbelio.search.ui.SearchScreen
import com.garbelio.search.viewmodel.SearchViewModel

@Composable
fun SearchRoute() {
    // Starts false and is never written in this function, so the toolbar's cancel click stays
    // disabled until SearchScreen changes it.
    val isInputQueryVisible = remember {
         mutableStateOf(false)
    }
    // apply runs each time this composable body executes, so recent searches are refreshed on
    // every recomposition, not only once.
    val viewModel: SearchViewModel = hiltViewModel<SearchViewModel>().apply {
        refreshRecentSearches()
    }
    val toolbarTitle = stringResource(R.string.search_title)
    val isToolbarVisible = viewModel.currentQuery.isNotEmpty()
    val queryText = viewModel.currentQuery
    val isVisible = isInputQueryVisible.value
    // A new ToolbarState is pushed on every recomposition, so it always carries the current query
    // and flag value.
    viewModel.setToolbarState(
        ToolbarState(
            shouldHaveSearchBar = true,
            isSearchScreen = true,
            defaultValue = queryText,
            title = toolbarTitle,
            enableCancelClick = isVisible,
            onSearchTextChanged = { inputValue ->
                viewModel.updateInputQuery(inputValue)
            },
            onClearClick = {
                viewModel.updateInputQuery("")
                viewModel.navigateBack()

            },
            onSearchClick = { query ->
                viewModel.onSearchIconClicked(query)
                viewModel.currentQuery = query
            },
        )
    )
    SearchScreen(
        viewModel = viewModel,
        enableCancelClick = isInputQueryVisible
    )
}

internal fun NavGraphBuilder.searchGraph() {
    composable(
        route = "searchScreen"
    ) {
        SearchRoute()
    }
}
