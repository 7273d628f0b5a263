/*
 * Registers TopPicksViewModel with Hilt's view-model lookup in two halves. A singleton-level
 * module adds the class's fully qualified name to the key set, and a view-model-level module binds
 * the model into a map under that same string.
 */
package com.garbelio.toppicks.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TopPicksViewModel.class
)
public final class TopPicksViewModel_HiltModules {

  private TopPicksViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to the key set rather than replacing it, so each view model's key
     * module can add its own name alongside the others.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getTopPicksViewModelKey() {
      return "com.garbelio.toppicks.viewmodel.TopPicksViewModel";
    }
  }


  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one returned by getTopPicksViewModelKey exactly, or the
     * key-set entry and the map entry will not pair up.
     */
    @Binds
    @IntoMap
    @StringKey("com.garbelio.toppicks.viewmodel.TopPicksViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TopPicksViewModel vm);
  }
}
