/*
 * Supplies ICriteoRemoteDataSource to Dagger from a Moshi instance and a debug flag, without
 * taking a Retrofit. get() resolves both providers and passes the values to provideCriteoService.
 * That method calls ServicesModule.provideCriteoService and throws if the result is null.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.criteo.ICriteoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesModule_ProvideCriteoServiceFactory implements Factory<ICriteoRemoteDataSource> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Boolean> debugModeProvider;

  public ServicesModule_ProvideCriteoServiceFactory(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider) {
    this.moshiProvider = moshiProvider;
    this.debugModeProvider = debugModeProvider;
  }

  @Override
  public ICriteoRemoteDataSource get() {
    // The Boolean from debugModeProvider is unboxed to boolean here, so a null value would throw a
    // NullPointerException before the module is reached.
    return provideCriteoService(moshiProvider.get(), debugModeProvider.get());
  }

  public static ServicesModule_ProvideCriteoServiceFactory create(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider) {
    return new ServicesModule_ProvideCriteoServiceFactory(moshiProvider, debugModeProvider);
  }

  public static ICriteoRemoteDataSource provideCriteoService(Moshi moshi, boolean debugMode) {
    // A null result from the module fails here rather than later at an injection site.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideCriteoService(moshi, debugMode));
  }
}
