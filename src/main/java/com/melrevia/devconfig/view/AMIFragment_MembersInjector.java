/*
 * Sets the viewModelFactory field of an AMIFragment. The injector keeps one Provider, and
 * injectMembers takes a fresh value from it on each call. It passes that value to the static
 * setter, which assigns the field directly and can also be called on its own with a factory
 * already in hand.
 */
package com.melrevia.devconfig.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMIFragment_MembersInjector implements MembersInjector<AMIFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AMIFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AMIFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AMIFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AMIFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AMIFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
