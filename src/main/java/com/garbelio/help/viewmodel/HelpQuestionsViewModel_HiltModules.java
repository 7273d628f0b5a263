/*
 * Declares the pair of Hilt modules for HelpQuestionsViewModel: BindsModule for the
 * ViewModelComponent and KeyModule for the ActivityRetainedComponent. A private constructor closes
 * each one to instantiation.
 */
package com.garbelio.help.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HelpQuestionsViewModel.class
)
public final class HelpQuestionsViewModel_HiltModules {
  private HelpQuestionsViewModel_HiltModules() {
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

    /**
     * Supplies the view model's fully qualified name, which the matching ProvideFactory's
     * provide() reads.
     */
    public static String provide() {
      return "com.garbelio.help.viewmodel.HelpQuestionsViewModel";
    }
  }
}
