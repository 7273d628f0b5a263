/*
 * Declares a Dagger module that registers a subcomponent able to inject a
 * FingerprintAuthenticationDialog. Its abstract binding exposes the subcomponent's builder as an
 * AndroidInjector.Factory for fragments and adds it into a multibound map. Dagger reads the module
 * only through its annotations.
 */
package com.melrevia.authentication;

import androidx.fragment.app.Fragment;

import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog.
 */
@dagger.Module(
  subcomponents = BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.class
)
public abstract class BiometricsModule_BindFingerprintAuthenticationDialog {
  /**
   * A private constructor stops instantiation; Dagger uses the module only through its annotated
   * abstract method.
   */
  private BiometricsModule_BindFingerprintAuthenticationDialog() {}

  /**
   * Binds com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog to
   * its subcomponent.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FingerprintAuthenticationDialogSubcomponent.Builder builder);

  /**
   * The subcomponent's injector fills the dialog's injected members. Listing it in the module's
   * subcomponents attaches it to whichever component includes this module.
   */
  @Subcomponent
  public interface FingerprintAuthenticationDialogSubcomponent extends AndroidInjector<FingerprintAuthenticationDialog> {
    /**
     * AndroidInjector.Builder is itself an AndroidInjector.Factory, which is what lets the module
     * bind this builder under the factory type.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FingerprintAuthenticationDialog> {}
  }
}
