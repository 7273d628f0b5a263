/*
 * Exposes ContinueBrowsingViewModel_HiltModules.KeyModule.provide as a Dagger Factory<String>. get
 * forwards to the static provide, so both routes return the same key string and pass the same null
 * check.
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
public final class ContinueBrowsingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Passes the key through Preconditions.checkNotNullFromProvides, so a null from the module fails at once.
    return Preconditions.checkNotNullFromProvides(ContinueBrowsingViewModel_HiltModules.KeyModule.provide());
  }

  // Lazily built single factory: the JVM initializes this nested class, and creates INSTANCE, only
  // on first access to it.
  private static final class InstanceHolder {
    private static final ContinueBrowsingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContinueBrowsingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
