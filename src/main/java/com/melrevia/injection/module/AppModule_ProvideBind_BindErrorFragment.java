/*
 * Declares a Dagger module that registers a subcomponent for injecting ErrorFragment. It binds
 * that subcomponent's builder into the fragment injector map under the ErrorFragment.class key, so
 * a lookup by that class finds the builder to inject the fragment.
 */
package com.melrevia.injection.module;

import androidx.fragment.app.Fragment;

import com.melrevia.base.view.ErrorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.class
)
public abstract class AppModule_ProvideBind_BindErrorFragment {
  /**
   * The private constructor blocks instantiation, since the class holds only abstract binding
   * declarations.
   */
  private AppModule_ProvideBind_BindErrorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ErrorFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ErrorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ErrorFragmentSubcomponent extends AndroidInjector<ErrorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ErrorFragment> {
    }
  }
}
