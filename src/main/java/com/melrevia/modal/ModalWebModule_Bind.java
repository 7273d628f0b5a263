/*
 * Registers ModalWebViewFragment with dagger.android. The @Binds @IntoMap method puts the
 * subcomponent's Builder into the injector-factory map under the fragment's class, so a
 * dispatching injector can find it and inject that fragment.
 */
package com.melrevia.modal;

import androidx.fragment.app.Fragment;

import com.melrevia.modal.view.ModalWebViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.class)
public abstract class ModalWebModule_Bind {

  /**
   * The module exposes only abstract bindings, so it is never instantiated.
   */
  private ModalWebModule_Bind() {}

  @Binds
  @IntoMap
  @ClassKey(ModalWebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ModalWebViewFragmentSubcomponent.Builder builder
  );

  @Subcomponent
  public interface ModalWebViewFragmentSubcomponent extends AndroidInjector<ModalWebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModalWebViewFragment> {}
  }

}
