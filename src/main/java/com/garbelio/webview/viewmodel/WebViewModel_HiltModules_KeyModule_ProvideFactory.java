/*
 * Supplies the WebViewModel key string: get() delegates to the static provide method, which reads
 * the key from the key module and runs Dagger's not-null check on it.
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
public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideWebViewModelKey();
  }

  public static String provideWebViewModelKey() {
    // A null key would throw a NullPointerException here rather than reach the graph.
    return (String) Preconditions.checkNotNullFromProvides(WebViewModel_HiltModules.KeyModule.getWebViewModelKey());
  }

  /**
   * The single instance is created when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
