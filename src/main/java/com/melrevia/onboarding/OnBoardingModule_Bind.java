package com.melrevia.onboarding;

import androidx.fragment.app.Fragment;

import com.melrevia.onboarding.view.OnBoardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the onboarding fragment's injector subcomponent.
 */
@dagger.Module(subcomponents = {
        OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.class
})
abstract public class OnBoardingModule_Bind {
    // The private constructor blocks instantiation; Dagger only reads the annotations on this
    // abstract module.
    private OnBoardingModule_Bind() {
    }

    /**
     * Specifies a method to bind a type to an instance of an AndroidInjector.Factory
     * for building OnBoardingFragmentSubcomponent instances.
     *
     * @param fragmentSubcomponent The OnBoardingFragmentSubcomponent builder that builds injectors for OnBoardingFragment.
     * @return An AndroidInjector.Factory for OnBoardingFragment
     */
    @Binds
    @IntoMap
    @ClassKey(OnBoardingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OnBoardingFragmentSubcomponent.Builder fragmentSubcomponent);

    /**
     * Uses dagger.android to create an AndroidInjector that injects a fragment.
     */
    @Subcomponent
    public interface OnBoardingFragmentSubcomponent extends AndroidInjector<OnBoardingFragment> {
        /**
         * Dagger implements this builder, and it receives the fragment instance before building
         * its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OnBoardingFragment> {
        }
    }
}
