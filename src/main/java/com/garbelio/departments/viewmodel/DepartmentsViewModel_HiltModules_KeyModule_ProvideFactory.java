/*
 * Exposes DepartmentsViewModel_HiltModules.KeyModule.provide as a Dagger Factory<String>. Both get
 * and the static provide return the same null-checked key string.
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
public final class DepartmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Passes the key through Preconditions.checkNotNullFromProvides, so a null from the module fails at once.
    return Preconditions.checkNotNullFromProvides(DepartmentsViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is created once, when InstanceHolder is first initialized, and not when
  // the outer class loads.
  private static final class InstanceHolder {
    private static final DepartmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepartmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
