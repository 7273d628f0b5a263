/*
 * Declares a module that registers a subcomponent for DataFragment. Its builder is contributed
 * into a map multibinding as an AndroidInjector factory for fragments, so a DataFragment can be
 * injected through that map.
 */
package com.melrevia.devconfig;

import androidx.fragment.app.Fragment;

import com.melrevia.devconfig.view.DataFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DevConfigModule_BindDataFragment.DataFragmentSubcomponent.class)
public abstract class DevConfigModule_BindDataFragment {
  private DevConfigModule_BindDataFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DataFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DataFragmentSubcomponent extends
      AndroidInjector<DataFragment> {
    /**
     * The builder receives the DataFragment through the AndroidInjector.Builder base and builds
     * the subcomponent that fills its fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DataFragment> {}
  }
}
