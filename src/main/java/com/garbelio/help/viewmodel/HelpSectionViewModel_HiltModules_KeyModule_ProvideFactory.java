/*
 * Presents KeyModule.provide as a Factory<String>, so the section view model's key string can be
 * requested through Dagger like any binding. get() and provide() return the same value.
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
public final class HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HelpSectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
