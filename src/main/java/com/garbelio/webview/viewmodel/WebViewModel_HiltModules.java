/*
 * Groups the injection modules for WebViewModel: a key module in the activity-retained component
 * that returns the model's fully qualified class name, and a binds module installed per view
 * model.
 */
package com.garbelio.webview.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WebViewModel.class
)
public final class WebViewModel_HiltModules {

  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Read by WebViewModel_HiltModules_KeyModule_ProvideFactory, which null-checks the string
     * before handing it on.
     */
    public static String getWebViewModelKey() {
      return "com.garbelio.webview.viewmodel.WebViewModel";
    }
  }


  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
