/*
 * Registers ModifaceARPermissionsViewModel with Hilt's view-model lookup in two halves that share
 * one key, the class's fully qualified name. BindsModule, installed in ViewModelComponent, puts
 * the injected view model into a ViewModel map under that key. KeyModule, installed in
 * SingletonComponent, adds the same string to the key set. The literal in @StringKey and the one
 * returned by provide must stay identical.
 */
package com.garbelio.modiface.viewmodel;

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
    topLevelClass = ModifaceARPermissionsViewModel.class
)
public final class ModifaceARPermissionsViewModel_HiltModules {
  private ModifaceARPermissionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ModifaceARPermissionsViewModel viewModel);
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
      return "com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel";
    }
  }
}
