/*
 * Provides the BiometricsOnboardingViewModel key string as a Dagger Factory of String. get()
 * forwards to provideKey(), which reads KeyModule.key().
 */
package com.garbelio.login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException on null and returns the value
    // otherwise. Because key() returns a literal, the check never fails.
    return (String) Preconditions.checkNotNullFromProvides(BiometricsOnboardingViewModel_HiltModules.KeyModule.key());
  }

  private static final class InstanceHolder {
    private static final BiometricsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
