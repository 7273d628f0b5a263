/*
 * Declares a module that registers a subcomponent for FeatureToggleFragment. Its builder is
 * contributed into a map multibinding as an AndroidInjector factory for fragments, so a
 * FeatureToggleFragment can be injected through that map.
 */
package com.melrevia.devconfig;

import androidx.fragment.app.Fragment;

import com.melrevia.devconfig.view.FeatureToggleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.class)
public abstract class DevConfigModule_BindFeatureToggle {
  private DevConfigModule_BindFeatureToggle() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FeatureToggleFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FeatureToggleFragmentSubcomponent extends
      AndroidInjector<FeatureToggleFragment> {
    /**
     * The builder receives the FeatureToggleFragment through the AndroidInjector.Builder base and
     * builds the subcomponent that fills its fields, such as its adapter.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeatureToggleFragment> {}
  }
}
