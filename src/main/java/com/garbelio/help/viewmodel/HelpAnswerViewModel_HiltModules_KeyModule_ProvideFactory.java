/*
 * Adapts KeyModule.provideKey to Dagger's Factory<String> interface. Both get() and the static
 * provideKey return HelpAnswerViewModel's class-name key.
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
public final class HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // A null from the module method raises a NullPointerException here instead of reaching a
    // caller.
    return Preconditions.checkNotNullFromProvides(HelpAnswerViewModel_HiltModules.KeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
