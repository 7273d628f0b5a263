package com.garbelio.webview.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for ModalWebViewModel; the key string must match the view model's fully
 * qualified class name exactly.
 */
@OriginatingElement
public final class ModalWebViewModel_HiltModules {

  private ModalWebViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the fully qualified class name used as the map key for this view model.
     */
    public static String getModalWebViewModelKey() {
      return "com.garbelio.webview.viewmodel.ModalWebViewModel";
    }
  }


  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
