/*
 * Holds Hilt modules for AddedToBasketViewModel: an empty BindsModule in ViewModelComponent and a
 * KeyModule in ActivityRetainedComponent. KeyModule supplies the ViewModel's class name as a
 * string.
 */
package com.garbelio.product.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddedToBasketViewModel.class
)
public final class AddedToBasketViewModel_HiltModules {
  private AddedToBasketViewModel_HiltModules() {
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

    /**
     * Unlike the onboarding key method, this one carries no Dagger annotations. The key factory
     * reaches it through a direct static call.
     */
    public static String provide() {
      return "com.garbelio.product.viewmodel.AddedToBasketViewModel";
    }
  }
}
