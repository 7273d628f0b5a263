/*
 * Supplies the SignInMultiAccountViewModel key string as a Dagger Factory of String. get()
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
public final class SignInMultiAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException on null and otherwise returns its
    // argument. Because key() returns a literal, the check always passes.
    return (String) Preconditions.checkNotNullFromProvides(SignInMultiAccountViewModel_HiltModules.KeyModule.key());
  }

  private static final class InstanceHolder {
    private static final SignInMultiAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInMultiAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
