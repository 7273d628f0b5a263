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

/**
 * Registers ModifaceARViewModel under its fully qualified class name in two components.
 * BindsModule, installed in ViewModelComponent, adds the injected view model to a ViewModel map
 * keyed by that name. KeyModule, installed in SingletonComponent, contributes the same name to the
 * key set. Renaming or moving the class means updating both string literals together.
 */
@OriginatingElement(
    topLevelClass = ModifaceARViewModel.class
)
public final class ModifaceARViewModel_HiltModules {
  private ModifaceARViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garbelio.modiface.viewmodel.ModifaceARViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ModifaceARViewModel viewModel);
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
      return "com.garbelio.modiface.viewmodel.ModifaceARViewModel";
    }
  }
}
