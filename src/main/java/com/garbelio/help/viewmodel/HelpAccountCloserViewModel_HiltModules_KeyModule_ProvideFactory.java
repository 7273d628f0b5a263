/*
 * Exposes KeyModule.provideKey to Dagger as a Factory<String>. get() delegates to the static
 * provideKey, which calls the module method and passes its result through Dagger's null check.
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
public final class HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HelpAccountCloserViewModel_HiltModules.KeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
