/*
 * Declares the Hilt modules tied to HelpWebViewModel. One is an empty binds module for the
 * activity-retained component. The other is a key module for the view-model component that adds
 * the model's class name to Hilt's view-model key set.
 */
package com.garbelio.help.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = HelpWebViewModel.class
)
public final class HelpWebViewModel_HiltModules {
  private HelpWebViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Matches the package and class name of HelpWebViewModel, so moving or renaming that class
      // without changing this string leaves the two out of step.
      return "com.garbelio.help.viewmodel.HelpWebViewModel";
    }
  }
}
