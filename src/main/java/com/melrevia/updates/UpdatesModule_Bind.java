/*
 * Registers the builder of an UpdateFragment subcomponent in Dagger's Android injector map under
 * the UpdateFragment class key, so a fragment injector can look up the factory for that class and
 * inject the fragment with it.
 */
package com.melrevia.updates;

import androidx.fragment.app.Fragment;

import com.melrevia.updates.view.UpdateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UpdatesModule_Bind.UpdateFragmentSubcomponent.class
)
public abstract class UpdatesModule_Bind {
  /**
   * Blocks instantiation; the module is only read through its annotations.
   */
  private UpdatesModule_Bind() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UpdateFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface UpdateFragmentSubcomponent extends AndroidInjector<UpdateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateFragment> {
    }
  }
}
