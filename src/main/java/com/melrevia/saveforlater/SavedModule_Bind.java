/*
 * Registers SFLWebViewFragment with dagger.android: the module declares a subcomponent for the
 * fragment and binds its builder into the map of fragment injector factories, keyed by the
 * fragment's class.
 */
package com.melrevia.saveforlater;

import androidx.fragment.app.Fragment;

import com.melrevia.saveforlater.view.SFLWebViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SavedModule_Bind.SFLWebViewFragmentSubcomponent.class)
public abstract class SavedModule_Bind {
  /**
   * Private constructor keeps this abstract module from being instantiated or subclassed outside
   * the class; it only carries binding declarations.
   */
  private SavedModule_Bind() {}

  @Binds
  @IntoMap
  @ClassKey(SFLWebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SFLWebViewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SFLWebViewFragmentSubcomponent extends AndroidInjector<SFLWebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SFLWebViewFragment> {}
  }
}
