/*
 * Sets the viewModelFactory field of a DataPrefEditDialogFragment. The injector keeps one
 * Provider, and injectMembers draws a value from it every time it runs. It passes that value to
 * the static setter, which assigns the dialog's field directly and can also be called on its own
 * when a factory is already in hand.
 */
package com.melrevia.devconfig.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPrefEditDialogFragment_MembersInjector
    implements MembersInjector<DataPrefEditDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DataPrefEditDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DataPrefEditDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DataPrefEditDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DataPrefEditDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DataPrefEditDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
