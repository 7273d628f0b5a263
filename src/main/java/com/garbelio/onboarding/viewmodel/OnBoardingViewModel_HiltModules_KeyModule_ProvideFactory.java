/*
 * Serves the OnBoardingViewModel key string as a Dagger Factory. Both get() and the static
 * provide() read KeyModule.provide(), and no state is held. Every call returns the same non-null
 * class-name string.
 */
package com.garbelio.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Delegates to the static provide(), so an instance and a static call both pass through the same
   * null check.
   */
  @Override
  public String get() {
    return provide();
  }

  /**
   * Wraps the key in Preconditions.checkNotNullFromProvides before returning it, so the key module may not yield null
   * here.
   */
  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(OnBoardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
