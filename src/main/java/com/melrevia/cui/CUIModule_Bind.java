/*
 * Registers a Dagger Android subcomponent for CUIFragment. The binding puts the subcomponent's
 * builder into the fragment injector map under the CUIFragment class key, so a dispatching
 * injector can find and inject that fragment.
 */
package com.melrevia.cui;

import androidx.fragment.app.Fragment;

import com.melrevia.cui.view.CUIFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CUIModule_Bind.CUIFragmentSubcomponent.class)
public abstract class CUIModule_Bind {
  private CUIModule_Bind() {}

  @Binds
  @IntoMap
  @ClassKey(CUIFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CUIFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CUIFragmentSubcomponent extends AndroidInjector<CUIFragment> {
    /**
     * Dagger supplies this abstract builder. It can be bound as AndroidInjector.Factory because
     * AndroidInjector.Builder implements that interface.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CUIFragment> {}
  }
}
