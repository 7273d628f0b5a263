/*
 * Provides the CUIViewModel key string through one shared factory. create returns a single
 * instance held by a lazily loaded holder class, and provide checks that the module's result is
 * not null before returning it.
 */
package com.garbelio.cui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CUIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CUIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CUIViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and the instance created, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final CUIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CUIViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
