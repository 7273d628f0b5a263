/*
 * Groups the injection modules for ModalWebViewModel: a key module in the activity-retained
 * component that returns the model's fully qualified class name, and a binds module installed per
 * view model.
 */
package com.garbelio.webview.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ModalWebViewModel.class
)
public final class ModalWebViewModel_HiltModules {

  private ModalWebViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Read by ModalWebViewModel_HiltModules_KeyModule_ProvideFactory, which null-checks the string
     * before handing it on.
     */
    public static String getModalWebViewModelKey() {
      return "com.garbelio.webview.viewmodel.ModalWebViewModel";
    }
  }


  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
