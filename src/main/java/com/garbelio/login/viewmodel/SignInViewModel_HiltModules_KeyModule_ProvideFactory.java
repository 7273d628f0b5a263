/*
 * Supplies a String binding through the Factory interface. get and the static provide both return
 * the value of SignInViewModel_HiltModules.KeyModule.key(), passed through
 * Preconditions.checkNotNullFromProvides so that a null key fails at once instead of being
 * injected.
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
public final class SignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(SignInViewModel_HiltModules.KeyModule.key());
  }

  // The holder-class idiom lets the JVM build INSTANCE only when InstanceHolder is first touched.
  private static final class InstanceHolder {
    private static final SignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
