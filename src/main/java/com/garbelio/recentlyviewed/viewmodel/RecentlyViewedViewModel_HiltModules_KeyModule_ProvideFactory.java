/*
 * Exposes the RecentlyViewedViewModel key string to Dagger as a Factory<String>. get() delegates
 * to the static provideKey, which reads KeyModule.provide() and passes the result through the null
 * check.
 */
package com.garbelio.recentlyviewed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentlyViewedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // No fields are read, so the factory carries no state and every call returns the same constant
    // key.
    return provideKey();
  }

  public static String provideKey() {
    // Preconditions.checkNotNullFromProvides wraps the provided key, so a null return from provide() cannot reach the
    // graph silently.
    return Preconditions.checkNotNullFromProvides(RecentlyViewedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecentlyViewedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentlyViewedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
