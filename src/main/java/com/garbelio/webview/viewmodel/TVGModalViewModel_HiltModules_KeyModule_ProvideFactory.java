/*
 * Supplies the TVGModalViewModel key string: get() delegates to the static provide method, which
 * reads the key from the key module and passes it through Dagger's not-null check.
 */
package com.garbelio.webview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TVGModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideTVGModalViewModelKey();
  }

  public static String provideTVGModalViewModelKey() {
    // A null key would throw a NullPointerException here instead of entering the key set.
    return (String) Preconditions.checkNotNullFromProvides(TVGModalViewModel_HiltModules.KeyModule.getTVGModalViewModelKey());
  }

  /**
   * The single instance is created when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final TVGModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TVGModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
