/*
 * Declares a Dagger module that registers a subcomponent for injecting a
 * FingerprintPromptFragment. Its builder is bound as an AndroidInjector.Factory for fragments and
 * put into a multibound map keyed by FingerprintPromptFragment's class. A map lookup by that class
 * therefore reaches this subcomponent's builder.
 */
package com.melrevia.authentication;

import androidx.fragment.app.Fragment;

import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.android.AndroidInjector for com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment.
 */
@dagger.Module(
  subcomponents = FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.class
)
public abstract class FingerprintPromptModule_BindFingerprintPromptFragment {
  /**
   * The private constructor prevents instantiation; the module is consumed through its annotations
   * alone.
   */
  private FingerprintPromptModule_BindFingerprintPromptFragment() {}

  /**
   * Binds com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment to its subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(FingerprintPromptFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FingerprintPromptFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent injects a single FingerprintPromptFragment. It becomes a child of any
   * component that includes this module.
   */
  @Subcomponent
  public interface FingerprintPromptFragmentSubcomponent extends AndroidInjector<FingerprintPromptFragment> {
    /**
     * Because AndroidInjector.Builder implements AndroidInjector.Factory, this builder can stand
     * in as the value bound under the fragment's class key.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FingerprintPromptFragment> {}
  }
}
