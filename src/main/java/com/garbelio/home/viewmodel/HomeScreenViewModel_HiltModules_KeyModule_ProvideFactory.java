/*
 * Exposes the HomeScreenViewModel key string through a Dagger Factory of String. Both get() and
 * the static provideKey() read it from KeyModule.key().
 */
package com.garbelio.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException on null and returns its argument
    // otherwise. Since key() returns a string literal, this check always passes.
    return (String) Preconditions.checkNotNullFromProvides(HomeScreenViewModel_HiltModules.KeyModule.key());
  }

  private static final class InstanceHolder {
    private static final HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
