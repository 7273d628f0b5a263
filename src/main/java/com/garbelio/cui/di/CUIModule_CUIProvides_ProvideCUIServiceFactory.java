/*
 * Lets the dependency graph obtain ICUIRemoteDataSource: get() takes the Retrofit instance from
 * its provider and delegates to the module's provideCUIService.
 */
package com.garbelio.cui.di;

import com.garbelio.cui.service.ICUIRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The empty scope and qualifier metadata record that this binding is unscoped and its Retrofit
 * input unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CUIModule_CUIProvides_ProvideCUIServiceFactory implements Factory<ICUIRemoteDataSource> {
  private final CUIModule.CUIProvides module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public CUIModule_CUIProvides_ProvideCUIServiceFactory(CUIModule.CUIProvides module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ICUIRemoteDataSource get() {
    // Nothing here caches the result, so each get() builds a new service.
    return provideCUIService(module, apiInterfaceProvider.get());
  }

  public static CUIModule_CUIProvides_ProvideCUIServiceFactory create(CUIModule.CUIProvides module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new CUIModule_CUIProvides_ProvideCUIServiceFactory(module, apiInterfaceProvider);
  }

  public static ICUIRemoteDataSource provideCUIService(CUIModule.CUIProvides instance,
      Retrofit apiInterface) {
    // Throws NullPointerException if the module method returns null, since the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCUIService(apiInterface));
  }
}
