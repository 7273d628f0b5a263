/*
 * Makes ErrorPromptFragment injectable through the class-keyed fragment injector map. It declares
 * a subcomponent for the fragment and binds that subcomponent's builder as the factory stored
 * under ErrorPromptFragment.class.
 */
package com.melrevia.navigation;

import androidx.fragment.app.Fragment;

import com.melrevia.navigation.view.ErrorPromptFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent builder as the {@link AndroidInjector.Factory} for
 * {@link ErrorPromptFragment}.
 */
@dagger.Module(subcomponents = NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent.class)
public abstract class NavigationModule_BindErrorFragment {
  private NavigationModule_BindErrorFragment() {}

  /**
   * Needs no method body, since the builder is itself the AndroidInjector.Factory. The ClassKey
   * picks the map slot that dispatching injection reads for this fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ErrorPromptFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ErrorPromptFragmentSubcomponent.Builder builder);

  /**
   * Each injection builds a new instance of this subcomponent, seeded with the fragment being
   * injected.
   */
  @Subcomponent
  public interface ErrorPromptFragmentSubcomponent extends AndroidInjector<ErrorPromptFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ErrorPromptFragment> {}
  }
}
