/*
 * Registers MainScreenViewModel with Hilt through two nested modules. BindsModule puts the view
 * model into the ViewModelComponent's ViewModel map under its class-name key. KeyModule adds the
 * same key to the activity-retained key set. Private constructors keep the holder and both modules
 * from being instantiated.
 */
package com.garbelio.domain.viewmodel;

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
    topLevelClass = MainScreenViewModel.class
)
public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garbelio.domain.viewmodel.MainScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainScreenViewModel viewModel);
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
      // Must stay identical to the @StringKey value above, because the set entry and the map key
      // name the same view model.
      return "com.garbelio.domain.viewmodel.MainScreenViewModel";
    }
  }
}
