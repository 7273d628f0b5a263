/*
 * Supplies the ModalWebViewModel key string: get() delegates to the static provide method, which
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
public final class ModalWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideModalWebViewModelKey();
  }

  public static String provideModalWebViewModelKey() {
    // A null key would throw a NullPointerException here rather than reach the graph.
    return (String) Preconditions.checkNotNullFromProvides(ModalWebViewModel_HiltModules.KeyModule.getModalWebViewModelKey());
  }

  /**
   * The single instance is created when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final ModalWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
