/*
 * Builds the onboarding repository. It holds the module and providers for a Context and a Moshi
 * parser. Each get reads both and calls the module's provide method through a static helper that
 * throws if the module returns null.
 */
package com.garbelio.onboarding.module;

import android.content.Context;
import com.squareup.moshi.Moshi;
import com.garbelio.onboarding.repository.IOnBoardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata ties the context parameter to the ApplicationContext binding; with no
 * scope recorded, each get builds a new repository.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingModule_ProvideOnBoardingRepositoryFactory implements Factory<IOnBoardingRepository> {
  private final OnBoardingModule module;

  // Supplies the application context, as the qualifier metadata records.
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> jsonParserProvider;

  public OnBoardingModule_ProvideOnBoardingRepositoryFactory(OnBoardingModule module, Provider<Context> contextProvider, Provider<Moshi> jsonParserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public IOnBoardingRepository get() {
    return provideOnBoardingRepository(module, contextProvider.get(), jsonParserProvider.get());
  }

  public static OnBoardingModule_ProvideOnBoardingRepositoryFactory create(OnBoardingModule module, Provider<Context> contextProvider, Provider<Moshi> jsonParserProvider) {
    return new OnBoardingModule_ProvideOnBoardingRepositoryFactory(module, contextProvider, jsonParserProvider);
  }

  public static IOnBoardingRepository provideOnBoardingRepository(OnBoardingModule instance, Context context, Moshi jsonParser) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingRepository(context, jsonParser));
  }
}
