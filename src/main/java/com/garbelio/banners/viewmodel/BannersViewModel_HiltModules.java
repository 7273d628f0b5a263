package com.garbelio.banners.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the generated modules for BannersViewModel; the class only acts as a namespace, so it
 * cannot be instantiated.
 */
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
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned key must equal the fully qualified name of BannersViewModel, so renaming or
     * moving that class needs this string changed to match.
     */
    public static String provide() {
      return "com.garbelio.banners.viewmodel.BannersViewModel";
    }
  }
}
