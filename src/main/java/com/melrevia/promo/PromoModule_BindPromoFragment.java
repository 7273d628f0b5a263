/*
 * Tells the injection framework how to inject a PromoFragment: the nested subcomponent's builder
 * is bound into a map of fragment injector factories, and that builder seeds the subcomponent with
 * the fragment before building it.
 */
package com.melrevia.promo;

import androidx.fragment.app.Fragment;

import com.melrevia.promo.view.PromoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PromoModule_BindPromoFragment.PromoFragmentSubcomponent.class
)
public abstract class PromoModule_BindPromoFragment {
  /**
   * Never instantiated, because the module holds only abstract bindings.
   */
  private PromoModule_BindPromoFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PromoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PromoFragmentSubcomponent extends AndroidInjector<PromoFragment> {
    /** Declare a builder so that an initial instance can be provided. */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PromoFragment> {}
  }
}
