/*
 * Serves SearchViewModel's key to Dagger as a Factory<String>. The instance get() just forwards to
 * the static provideKey, so both paths yield the same key from KeyModule.provide().
 */
package com.garbelio.search.viewmodel;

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
public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // No fields are read, so the factory instance carries no state and every call returns the same
    // constant.
    return provideKey();
  }

  public static String provideKey() {
    // Preconditions.checkNotNullFromProvides wraps the key, so a null from provide() is not passed on unchecked.
    return Preconditions.checkNotNullFromProvides(SearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
