/*
 * Fills two fields of a FeatureToggleFragment: its ViewModelProvider.Factory and its
 * FeatureToggleAdapter. On each call, injectMembers draws one value from each stored Provider and
 * passes it to the matching static setter, which assigns the field directly.
 */
package com.melrevia.devconfig.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureToggleFragment_MembersInjector
    implements MembersInjector<FeatureToggleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureToggleAdapter> featureToggleAdapterProvider;

  public FeatureToggleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureToggleAdapter> featureToggleAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureToggleAdapterProvider = featureToggleAdapterProvider;
  }

  public static MembersInjector<FeatureToggleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureToggleAdapter> featureToggleAdapterProvider) {
    return new FeatureToggleFragment_MembersInjector(viewModelFactoryProvider, featureToggleAdapterProvider);
  }

  @Override
  public void injectMembers(FeatureToggleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The adapter is taken from its provider on every injection. When that provider is
    // FeatureToggleAdapter_Factory, each injected fragment gets its own new adapter rather than a
    // shared one.
    injectFeatureToggleAdapter(instance, featureToggleAdapterProvider.get());
  }

  public static void injectViewModelFactory(FeatureToggleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFeatureToggleAdapter(FeatureToggleFragment instance,
      FeatureToggleAdapter featureToggleAdapter) {
    instance.featureToggleAdapter = featureToggleAdapter;
  }
}
