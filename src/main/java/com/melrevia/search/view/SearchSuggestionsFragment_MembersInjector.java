/*
 * Fills the injectable fields of an existing SearchSuggestionsFragment rather than constructing
 * one. injectMembers fetches an event sender and a ViewModel factory from the two providers and
 * writes them into the fragment through the static setters. Those setters assign the fields
 * directly, so the fields must stay visible to this package. Call injectMembers before the
 * fragment reads either field.
 */
package com.melrevia.search.view;

import androidx.lifecycle.ViewModelProvider;

import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestionsFragment_MembersInjector implements MembersInjector<SearchSuggestionsFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchSuggestionsFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchSuggestionsFragment> create(
      Provider<IEventSender> eventSenderProvider, 
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchSuggestionsFragment_MembersInjector(eventSenderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionsFragment instance) {
    // The event sender is assigned before the view model factory, and each call queries both
    // providers again instead of reusing earlier results.
    injectEventSender(instance, eventSenderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventSender(SearchSuggestionsFragment instance,
      IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectViewModelFactory(SearchSuggestionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
