/*
 * Registers a factory for SearchSuggestionsFragment injectors in the dagger.android map of
 * fragment injector factories, keyed by that fragment's class. The bound value is the nested
 * subcomponent's Builder, so each injection builds a new subcomponent seeded with that fragment
 * instance.
 */
package com.melrevia.search;

import androidx.fragment.app.Fragment;

import com.melrevia.search.view.SearchSuggestionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides an injector for Dagger to create dependencies of {@link SearchSuggestionsFragment}s
 */
@Module(subcomponents = SearchModule_Bind.SearchSuggestionsFragmentSubcomponent.class)
public abstract class SearchModule_Bind {
    private SearchModule_Bind() {}

    /**
     * Binding the Builder needs no method body, because AndroidInjector.Builder already implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchSuggestionsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
        bindAndroidInjectorFactory(SearchSuggestionsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SearchSuggestionsFragmentSubcomponent extends AndroidInjector<SearchSuggestionsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchSuggestionsFragment> { }
    }
}
