/*
 * Supplies IRichRelevanceTracker to Dagger from a Retrofit object. get() reads the stored Retrofit
 * provider and passes its value to provideRichRelevanceService, which delegates to the shared
 * ServicesModule instance.
 */
package com.garbelio.services.module;

import com.garbelio.services.analytics.richrelevance.IRichRelevanceTracker;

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
public final class ServicesModule_ProvideRichRelevanceServiceFactory implements Factory<IRichRelevanceTracker> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideRichRelevanceServiceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IRichRelevanceTracker get() {
    return provideRichRelevanceService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideRichRelevanceServiceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    // Takes the provider rather than a Retrofit, so the Retrofit is not resolved until get() is
    // called.
    return new ServicesModule_ProvideRichRelevanceServiceFactory(apiInterfaceProvider);
  }

  public static IRichRelevanceTracker provideRichRelevanceService(Retrofit apiInterface) {
    // If the module returns a null tracker, checkNotNullFromProvides throws a
    // NullPointerException, so this factory never hands out null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRichRelevanceService(apiInterface));
  }
}
