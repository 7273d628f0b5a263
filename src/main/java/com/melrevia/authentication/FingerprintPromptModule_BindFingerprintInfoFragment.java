/*
 * Declares a Dagger module that registers a subcomponent for injecting a FingerprintInfoFragment.
 * The abstract binding exposes the subcomponent's builder as an AndroidInjector.Factory for
 * fragments and contributes it into a multibound map.
 */
package com.melrevia.authentication;

import androidx.fragment.app.Fragment;

import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.android.AndroidInjector for com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment.
 */
@dagger.Module(
  subcomponents = FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent.class
)
public abstract class FingerprintPromptModule_BindFingerprintInfoFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger works only with its
   * annotations.
   */
  private FingerprintPromptModule_BindFingerprintInfoFragment() {}

  /**
   * Binds com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment to its subcomponent.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FingerprintInfoFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent injects one FingerprintInfoFragment instance. Naming it in the module's
   * subcomponents is what makes it a child of the including component.
   */
  @Subcomponent
  public interface FingerprintInfoFragmentSubcomponent extends AndroidInjector<FingerprintInfoFragment> {
    /**
     * Extending AndroidInjector.Builder makes this builder an AndroidInjector.Factory, matching
     * the return type of the binding method.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FingerprintInfoFragment> {}
  }
}
