package com.garbelio.webview.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for WebViewModel; the key string must match the view model's class name.
 */
@OriginatingElement
public final class WebViewModel_HiltModules {

  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the fully qualified class name used as the map key for this view model.
     */
    public static String getWebViewModelKey() {
      return "com.garbelio.webview.viewmodel.WebViewModel";
    }
  }


  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
