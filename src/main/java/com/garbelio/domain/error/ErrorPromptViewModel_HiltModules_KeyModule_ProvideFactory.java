/*
 * Exposes ErrorPromptViewModel_HiltModules.KeyModule.provide as a Dagger Factory<String>. get and
 * the static provide return the same class-name string after
 * Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package com.garbelio.domain.error;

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
public final class ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the one shared instance from the lazy holder rather than a new factory; the class has
  // no fields, so every caller gets identical behavior.
  public static ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ErrorPromptViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
