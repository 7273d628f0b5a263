/*
 * Gives SplashFragment an entry in the fragment injector map. The entry points to a subcomponent
 * builder keyed by SplashFragment.class, so requesting injection for a SplashFragment creates this
 * subcomponent for it.
 */
package com.melrevia.navigation;

import androidx.fragment.app.Fragment;

import com.melrevia.splash.view.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent builder as the {@link AndroidInjector.Factory} for
 * {@link SplashFragment}.
 */
@dagger.Module(subcomponents = NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class NavigationModule_BindSplashFragment {
  private NavigationModule_BindSplashFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    /**
     * An abstract Builder that extends AndroidInjector.Builder receives the SplashFragment
     * instance before building the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
  }
}
