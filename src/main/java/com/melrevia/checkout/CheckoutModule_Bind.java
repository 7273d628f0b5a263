package com.melrevia.checkout;

import androidx.fragment.app.Fragment;

import com.melrevia.checkout.view.CheckoutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * These components are used by DispatchingAndroidInjector for fragments
 * An @Binds @IntoMap method telling Dagger how to turn a (runtime) XXFragmentSubcomponent.Builder
 * instance into a AndroidInjector.Factory
 *
 * A @Subcomponent for the fragment, where XXFragment is a custom Fragment class
 * be injected.
 * A subcomponent that Dagger will generate an implementation of
 * a @Subcomponent.Builder getter for it
 * and a @Module(subcomponents = XXFragmentSubcomponent.class)
 * which installs the subcomponent into a regular component's object graph.
 */
@dagger.Module(subcomponents = CheckoutModule_Bind.CheckoutFragmentSubcomponent.class)
public abstract class CheckoutModule_Bind {
    /**
     * Only the abstract binding and the subcomponent below are used, so no instance is ever
     * needed.
     */
    private CheckoutModule_Bind() {}

    /**
     * A CheckoutFragment builder is added to the fragment injector map as its factory. That
     * factory is what injects each CheckoutFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(CheckoutFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CheckoutFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface CheckoutFragmentSubcomponent extends AndroidInjector<CheckoutFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CheckoutFragment> {}
    }

}
