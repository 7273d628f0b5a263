/*
 * Registers a Dagger Android subcomponent for CUIInputFragment. Its builder is bound into the map
 * of fragment injector factories, keyed by CUIInputFragment.class.
 */
package com.melrevia.cui;

import androidx.fragment.app.Fragment;

import com.melrevia.cui.view.CUIInputFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent.class)
public abstract class CUIModule_BindCUIInputFragment {
  private CUIModule_BindCUIInputFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CUIInputFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CUIInputFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CUIInputFragmentSubcomponent extends AndroidInjector<CUIInputFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CUIInputFragment> {}
  }
}
