/*
 * Wraps AuthRequiredViewModel's KeyModule string in a Factory<String>. get() and the static
 * provide() return the same value, since neither uses instance state.
 */
package com.garbelio.myaccount.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRequiredViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null from KeyModule.provide() causes checkNotNullFromProvides to throw instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(AuthRequiredViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthRequiredViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthRequiredViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
