/*
 * Wraps SaveForLaterViewModel's key as a Factory<String>: get() calls provideKey, which takes
 * KeyModule.provide() through Dagger's null check.
 */
package com.garbelio.save.viewmodel;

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
public final class SaveForLaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // If provide() returns null, the check throws instead of returning. For a non-null key the
    // String cast has no effect.
    return (String) Preconditions.checkNotNullFromProvides(SaveForLaterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SaveForLaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveForLaterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
