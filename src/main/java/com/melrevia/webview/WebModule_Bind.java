/*
 * Registers GenericWebViewFragment with Dagger's Android injector map. The subcomponent builder is
 * bound into a map keyed by the fragment's class, and a lookup by that class yields a builder for
 * a subcomponent that injects the fragment.
 */
package com.melrevia.webview;

import androidx.fragment.app.Fragment;

import com.melrevia.webview.view.GenericWebViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    WebModule_Bind.GenericWebViewFragmentSubcomponent.class
  }
)
public abstract class WebModule_Bind {
  // The private constructor keeps this abstract class from being instantiated, since it only
  // carries binding declarations.
  private WebModule_Bind() {}

  @Binds
  @IntoMap
  @ClassKey(GenericWebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GenericWebViewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GenericWebViewFragmentSubcomponent extends AndroidInjector<GenericWebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenericWebViewFragment> {
    }
  }
}
