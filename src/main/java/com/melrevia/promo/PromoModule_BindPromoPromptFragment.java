/*
 * Gives PromoPromptFragment the same wiring as PromoFragment: its subcomponent builder is bound
 * into the multibound map of fragment injector factories, so the framework can create the
 * subcomponent, seed it with the fragment and inject it.
 */
package com.melrevia.promo;

import androidx.fragment.app.Fragment;

import com.melrevia.promo.view.PromoPromptFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent.class
)
public abstract class PromoModule_BindPromoPromptFragment {
  /**
   * Never instantiated, because only the abstract bindings are used.
   */
  private PromoModule_BindPromoPromptFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PromoPromptFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PromoPromptFragmentSubcomponent extends AndroidInjector<PromoPromptFragment> {
    /** Declare a builder so that an initial instance can be provided. */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PromoPromptFragment> {}
  }
}
