/*
 * Groups ProductViewModel's Hilt modules: an empty BindsModule in ViewModelComponent and a
 * KeyModule in ActivityRetainedComponent. KeyModule returns the ViewModel's class name as its key.
 */
package com.garbelio.product.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProductViewModel.class
)
public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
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
     * Has no Dagger annotations. The key factory reads this constant through a direct static call.
     */
    public static String provide() {
      return "com.garbelio.product.viewmodel.ProductViewModel";
    }
  }
}
