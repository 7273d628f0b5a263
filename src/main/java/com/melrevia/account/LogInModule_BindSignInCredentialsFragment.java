/*
 * Adds SignInCredentialsFragment to Dagger's map of fragment injector factories. The abstract
 * @Binds method maps the subcomponent Builder to AndroidInjector.Factory, and the nested
 * subcomponent injects that one fragment type when a DispatchingAndroidInjector asks for it.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;

import com.melrevia.account.view.SignInCredentialsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.class
)
public abstract class LogInModule_BindSignInCredentialsFragment {
  private LogInModule_BindSignInCredentialsFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignInCredentialsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignInCredentialsFragmentSubcomponent extends AndroidInjector<SignInCredentialsFragment> {
    /**
     * Takes the fragment instance as its seed, then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInCredentialsFragment> {}
  }
}
