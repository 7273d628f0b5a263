/*
 * Registers BannersViewModel with Hilt through two modules that cannot be instantiated.
 * BindsModule, installed in ViewModelComponent, adds the view model to the Hilt view-model map
 * under its fully qualified class name. KeyModule, installed in SingletonComponent, adds that same
 * name to the key set. Both use the identical literal, so the key set entry names the map entry.
 */
package com.garbelio.banners.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = BannersViewModel.class
)
public final class BannersViewModel_HiltModules {
  private BannersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garbelio.banners.viewmodel.BannersViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BannersViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garbelio.banners.viewmodel.BannersViewModel";
    }
  }
}
