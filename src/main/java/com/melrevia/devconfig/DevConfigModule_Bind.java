/*
 * Declares a module that registers a subcomponent for AMIFragment. Its builder is contributed into
 * a map multibinding as an AndroidInjector factory for fragments, so an AMIFragment can be
 * injected through that map.
 */
package com.melrevia.devconfig;

import androidx.fragment.app.Fragment;

import com.melrevia.devconfig.view.AMIFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DevConfigModule_Bind.AMIFragmentSubcomponent.class)
public abstract class DevConfigModule_Bind {
  private DevConfigModule_Bind() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AMIFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AMIFragmentSubcomponent extends
      AndroidInjector<AMIFragment> {
    /**
     * The builder receives the AMIFragment through the AndroidInjector.Builder base and builds the
     * subcomponent that fills that fragment's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AMIFragment> {}
  }
}
