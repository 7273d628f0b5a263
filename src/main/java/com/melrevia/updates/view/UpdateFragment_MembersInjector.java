/*
 * Sets the viewModelFactory field of an UpdateFragment from a provider of
 * ViewModelProvider.Factory; injectMembers resolves the provider once per call and passes the
 * result to the static injectViewModelFactory.
 */
package com.melrevia.updates.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateFragment_MembersInjector implements MembersInjector<UpdateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UpdateFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpdateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so viewModelFactory has to stay visible to this package; calling
    // injectMembers again replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
