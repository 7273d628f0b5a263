/*
 * Binds the Builder of a SignInWebViewFragment subcomponent as an AndroidInjector.Factory in
 * Dagger's multibound fragment map. A DispatchingAndroidInjector then uses that factory to build
 * the subcomponent and inject a SignInWebViewFragment.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;

import com.melrevia.account.view.SignInWebViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.class)
public abstract class LogInModule_BindSignInWebViewFragment {
  /**
   * The class holds only binding declarations, so no instance is ever needed.
   */
  private LogInModule_BindSignInWebViewFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignInWebViewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignInWebViewFragmentSubcomponent extends AndroidInjector<SignInWebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInWebViewFragment> {}
  }
}
