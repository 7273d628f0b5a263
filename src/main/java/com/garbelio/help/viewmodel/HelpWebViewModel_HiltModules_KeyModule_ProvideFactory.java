/*
 * Supplies the HelpWebViewModel key string as a Dagger Factory of String. Both get() and the
 * static provideKey() return the value of KeyModule.key().
 */
package com.garbelio.help.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException on null and otherwise returns its
    // argument. Here key() returns a literal, so the check always passes.
    return (String) Preconditions.checkNotNullFromProvides(HelpWebViewModel_HiltModules.KeyModule.key());
  }

  private static final class InstanceHolder {
    private static final HelpWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
