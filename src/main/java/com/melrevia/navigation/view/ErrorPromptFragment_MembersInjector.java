/*
 * Injects ErrorPromptFragment's one dependency, a ViewModelProvider.Factory, by reading the stored
 * Provider in injectMembers. The work is done by the static setter injectViewModelFactory, which
 * callers can also use directly.
 */
package com.melrevia.navigation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorPromptFragment_MembersInjector implements MembersInjector<ErrorPromptFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ErrorPromptFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ErrorPromptFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ErrorPromptFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ErrorPromptFragment instance) {
    // If the Provider throws, the field keeps its previous value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null factory stays null until the fragment uses
   * it.
   */
  public static void injectViewModelFactory(ErrorPromptFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
