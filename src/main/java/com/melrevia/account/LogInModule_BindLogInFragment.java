/*
 * Lets Dagger inject LogInFragment by binding the Builder of a subcomponent that extends
 * AndroidInjector<LogInFragment> into the map of fragment injector factories. A
 * DispatchingAndroidInjector can then find that factory for the fragment.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;

import com.melrevia.account.view.LogInFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LogInModule_BindLogInFragment.LogInFragmentSubcomponent.class)
public abstract class LogInModule_BindLogInFragment {
  /**
   * The private constructor means the module is never instantiated; only its annotations are read.
   */
  private LogInModule_BindLogInFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LogInFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LogInFragmentSubcomponent extends AndroidInjector<LogInFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LogInFragment> {}
  }
}
