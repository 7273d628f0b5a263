/*
 * Builds the ViewModelProvider.Factory by handing AppModule.provideViewModelFactory a map from
 * each ViewModel class to that ViewModel's provider. get() delegates to provideInstance, which
 * resolves the map from providersProvider and passes it through proxyProvideViewModelFactory,
 * where a null result is rejected.
 */
package com.melrevia.injection.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AppModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Provider of the whole map, not of single ViewModels; the map itself holds one Provider per
   * ViewModel class.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public AppModule_ProvideViewModelFactoryFactory(AppModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, providersProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    // The map is fetched on each call and the module method runs again each time, since this class
    // keeps no result.
    return proxyProvideViewModelFactory(module, providersProvider.get());
  }

  public static AppModule_ProvideViewModelFactoryFactory create(AppModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new AppModule_ProvideViewModelFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      AppModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(providers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
