/*
 * Gives an existing CUIInputFragment its ViewModelProvider.Factory, the only member this injector
 * sets. injectMembers reads the provider and writes the result into the fragment's field through
 * the static setter. That setter can also be called directly when a factory is already in hand.
 */
package com.melrevia.cui.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CUIInputFragment_MembersInjector implements MembersInjector<CUIInputFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CUIInputFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CUIInputFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CUIInputFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is read on each call, and its result replaces any earlier factory.
   */
  @Override
  public void injectMembers(CUIInputFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CUIInputFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
