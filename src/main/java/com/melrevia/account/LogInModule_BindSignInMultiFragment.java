/*
 * Makes SignInMultiFragment injectable through dagger-android. A subcomponent for that fragment is
 * declared, and its Builder is bound into the map of fragment injector factories, which a
 * DispatchingAndroidInjector uses to pick the right injector.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;

import com.melrevia.account.view.SignInMultiFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.class)
public abstract class LogInModule_BindSignInMultiFragment {
  private LogInModule_BindSignInMultiFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignInMultiFragmentSubcomponent.Builder builder);

  /**
   * Declares the scope of the injection: it covers only SignInMultiFragment.
   */
  @Subcomponent
  public interface SignInMultiFragmentSubcomponent extends AndroidInjector<SignInMultiFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInMultiFragment> {}
  }
}
