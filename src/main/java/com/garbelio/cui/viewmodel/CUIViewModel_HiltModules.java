/*
 * Registers CUIViewModel with the Hilt view model machinery through two modules that must agree on
 * one key string. One module binds the view model into a map under its class name, and the other
 * adds that same name to the set of known keys.
 */
package com.garbelio.cui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = CUIViewModel.class
)
public final class CUIViewModel_HiltModules {
  private CUIViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding is installed in the view model component, so the map entry is available inside
     * each view model scope.
     */
    @Binds
    @IntoMap
    @StringKey("com.garbelio.cui.viewmodel.CUIViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CUIViewModel cUIViewModel);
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
      return "com.garbelio.cui.viewmodel.CUIViewModel";
    }
  }
}
