/*
 * Ties SearchViewModel to two Hilt modules: an empty abstract BindsModule in the
 * ViewModelComponent, and a KeyModule in the ActivityRetainedComponent whose provide() returns the
 * key string.
 */
package com.garbelio.search.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SearchViewModel.class
)
public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is SearchViewModel's fully qualified class name.
      return "com.garbelio.search.viewmodel.SearchViewModel";
    }
  }
}
