/*
 * A Dagger factory for IDepartmentsRemoteDataSource. Each get obtains a Retrofit from its provider
 * and hands it to ServicesModule's provideDepartmentsService, keeping no result between calls.
 */
package com.garbelio.services.module;

import com.garbelio.services.departments.IDepartmentsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideDepartmentsServiceFactory implements Factory<IDepartmentsRemoteDataSource> {
  // The Retrofit comes through a provider, so it is resolved on every get and not at construction.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideDepartmentsServiceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IDepartmentsRemoteDataSource get() {
    return provideDepartmentsService(apiInterfaceProvider.get());
  }

  // Builds a new factory around the given provider each time it is called.
  public static ServicesModule_ProvideDepartmentsServiceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideDepartmentsServiceFactory(apiInterfaceProvider);
  }

  public static IDepartmentsRemoteDataSource provideDepartmentsService(Retrofit apiInterface) {
    // The non-null check turns a null from the module into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideDepartmentsService(apiInterface));
  }
}
