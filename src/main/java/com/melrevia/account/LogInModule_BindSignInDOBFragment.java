/*
 * Registers a subcomponent that injects SignInDOBFragment. Its Builder is bound into the
 * multibound map of fragment injector factories, and a DispatchingAndroidInjector reads that map
 * when the fragment needs its dependencies.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;

import com.melrevia.account.view.SignInDOBFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.class)
public abstract class LogInModule_BindSignInDOBFragment {
  private LogInModule_BindSignInDOBFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignInDOBFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignInDOBFragmentSubcomponent extends AndroidInjector<SignInDOBFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInDOBFragment> {}
  }
}
