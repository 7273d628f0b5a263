/*
 * Exposes CategoryViewModel_HiltModules.KeyModule.provide as a Dagger Factory<String>. get
 * delegates to the static provideCategoryViewModelKey, so callers holding a factory instance and
 * callers using the static method receive the same class-name string after the same null check.
 */
package com.garbelio.departments.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideCategoryViewModelKey();
  }

  public static String provideCategoryViewModelKey() {
    // Preconditions.checkNotNullFromProvides wraps the provided value, so a null key fails here and not later during the
    // map lookup.
    return Preconditions.checkNotNullFromProvides(CategoryViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM creates INSTANCE only when InstanceHolder is first initialized, not when
  // the outer factory class loads, and it builds it once.
  private static final class InstanceHolder {
    private static final CategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
