/*
 * Registers OnBoardingViewModel with Hilt's ViewModel support through two nested modules.
 * BindsModule, in ViewModelComponent, declares no bindings. KeyModule, in
 * ActivityRetainedComponent, adds the ViewModel's class name to Hilt's key set.
 */
package com.garbelio.onboarding.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = OnBoardingViewModel.class
)
public final class OnBoardingViewModel_HiltModules {
  private OnBoardingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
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
    public static String provide() {
      return "com.garbelio.onboarding.viewmodel.OnBoardingViewModel";
    }
  }
}
