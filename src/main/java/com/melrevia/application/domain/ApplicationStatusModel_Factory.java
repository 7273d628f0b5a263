/*
 * Creates ApplicationStatusModel objects from a Context provider and a SharedPreferences provider.
 * get() resolves both, context first, and constructs a new model on each call, while
 * newApplicationStatusModel builds one from values already in hand.
 */
package com.melrevia.application.domain;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationStatusModel_Factory implements Factory<ApplicationStatusModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  /**
   * Only stores the two providers; neither is queried here.
   */
  public ApplicationStatusModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ApplicationStatusModel get() {
    return provideInstance(contextProvider, appPreferencesProvider);
  }

  public static ApplicationStatusModel provideInstance(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    // Both providers are asked afresh on every call. If the Context provider throws, the
    // SharedPreferences provider is never queried.
    return new ApplicationStatusModel(contextProvider.get(), appPreferencesProvider.get());
  }

  public static ApplicationStatusModel_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    return new ApplicationStatusModel_Factory(contextProvider, appPreferencesProvider);
  }

  public static ApplicationStatusModel newApplicationStatusModel(Context context,
      SharedPreferences appPreferences) {
    return new ApplicationStatusModel(context, appPreferences);
  }
}
