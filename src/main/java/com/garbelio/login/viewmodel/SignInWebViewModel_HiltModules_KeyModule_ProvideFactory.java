/*
 * Supplies SignInWebViewModel's key string as a Factory<String>. get and the static provide both
 * return KeyModule.key() after Preconditions.checkNotNullFromProvides, which throws on null.
 * Because key() returns a string literal, that check passes here.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(SignInWebViewModel_HiltModules.KeyModule.key());
  }

  // The holder-class idiom defers building INSTANCE until InstanceHolder is first loaded, and
  // class initialization makes that happen once.
  private static final class InstanceHolder {
    private static final SignInWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
