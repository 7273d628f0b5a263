package com.garbelio.webview.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for TVGModalViewModel; the key string must match the view model's fully
 * qualified class name exactly.
 */
@OriginatingElement
public final class TVGModalViewModel_HiltModules {

  private TVGModalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the fully qualified class name used as the map key for this view model.
     */
    public static String getTVGModalViewModelKey() {
      return "com.garbelio.webview.viewmodel.TVGModalViewModel";
    }
  }


  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
