/*
 * Dagger wiring for search. It lets Android injection supply the suggestions fragment, and it adds
 * SearchViewModel to the view-model map keyed by its class so a map-backed factory can build it.
 */
package com.melrevia.search

import androidx.lifecycle.ViewModel

import com.melrevia.injection.ViewModelKey
import com.melrevia.search.view.SearchSuggestionsFragment
import com.melrevia.search.viewmodel.SearchViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface SearchModule {
    @ContributesAndroidInjector
    fun bind(): SearchSuggestionsFragment

    @ViewModelKey(SearchViewModel::class)
    @Binds
    @IntoMap
    fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel
}
