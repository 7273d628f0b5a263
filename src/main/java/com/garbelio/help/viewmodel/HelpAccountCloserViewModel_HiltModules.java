/*
 * Groups the Hilt modules for HelpAccountCloserViewModel. The activity-retained KeyModule adds the
 * view model's fully qualified class name to the ViewModel key set through a @Provides @IntoSet
 * method.
 */
package com.garbelio.help.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = HelpAccountCloserViewModel.class
)
public final class HelpAccountCloserViewModel_HiltModules {
  private HelpAccountCloserViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Equals this package plus the view model's simple name, so renaming or moving the class
      // means changing this string too.
      return "com.garbelio.help.viewmodel.HelpAccountCloserViewModel";
    }
  }
}
