/*
 * Declares a module that registers a subcomponent for DataPrefEditDialogFragment. Its builder is
 * contributed into a map multibinding as an AndroidInjector factory for fragments, so the dialog
 * fragment can be injected through that map.
 */
package com.melrevia.devconfig;

import androidx.fragment.app.Fragment;

import com.melrevia.devconfig.view.DataPrefEditDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.class)
public abstract class DevConfigModule_BindDataEditFragment {
  private DevConfigModule_BindDataEditFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DataPrefEditDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DataPrefEditDialogFragmentSubcomponent extends
      AndroidInjector<DataPrefEditDialogFragment> {
    /**
     * The builder receives the DataPrefEditDialogFragment through the AndroidInjector.Builder base
     * and builds the subcomponent that fills its fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DataPrefEditDialogFragment> {}
  }
}
