/*
 * Binds the Builder of a RegisterFragment subcomponent into Dagger's multibound map of fragment
 * injector factories. A DispatchingAndroidInjector looks up that factory to build the subcomponent
 * and inject a RegisterFragment.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;

import com.melrevia.account.view.RegisterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.class)
public abstract class LogInModule_BindRegisterFragment {
  private LogInModule_BindRegisterFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RegisterFragmentSubcomponent.Builder builder);

  /**
   * Extends AndroidInjector, so its inject method fills the fragment's fields.
   */
  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {}
  }
}
