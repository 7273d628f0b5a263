/*
 * Groups the injection modules for TVGModalViewModel. The key module, installed in the
 * activity-retained component, adds the model's fully qualified class name to Hilt's view-model
 * key set. The binds module is installed per view model.
 */
package com.garbelio.webview.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TVGModalViewModel.class
)
public final class TVGModalViewModel_HiltModules {

  private TVGModalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one entry to the key set rather than replacing it, so other view models' key modules
     * can contribute their names too.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getTVGModalViewModelKey() {
      return "com.garbelio.webview.viewmodel.TVGModalViewModel";
    }
  }


  /**
   * Installed in the view-model component, so anything it declares lives only as long as a single
   * view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
