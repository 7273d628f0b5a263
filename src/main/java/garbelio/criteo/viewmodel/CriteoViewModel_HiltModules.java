/*
 * Registers CriteoViewModel with Hilt through two modules. BindsModule is an empty module
 * installed in the view model component. KeyModule adds the view model's qualified class name to a
 * string set marked with HiltViewModelMap.KeySet in the activity-retained component.
 */
package garbelio.criteo.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CriteoViewModel.class
)
public final class CriteoViewModel_HiltModules {
  private CriteoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return CLASS_NAME;
    }

    /**
     * Spelled as a literal that matches the topLevelClass given in OriginatingElement above.
     */
    private static final String CLASS_NAME = "garbelio.criteo.viewmodel.CriteoViewModel";
  }
}
