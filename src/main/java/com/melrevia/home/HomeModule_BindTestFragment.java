/*
 * Wires HomeTestFragment, from the hometest package, into dagger.android injection through a
 * subcomponent whose builder is bound as that fragment's injector factory.
 */
package com.melrevia.home;

import androidx.fragment.app.Fragment;

import com.melrevia.hometest.view.HomeTestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.class)
abstract public class HomeModule_BindTestFragment {
    /**
     * The private constructor stops the module from being instantiated; Dagger only reads its
     * annotations.
     */
    private HomeModule_BindTestFragment(){};
    @Subcomponent
    public interface HomeTestFragmentSubcomponent extends AndroidInjector<HomeTestFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeTestFragment> {

        }
    }

    /**
     * Adds the builder to the Fragment injector-factory map under HomeTestFragment.class, so a
     * HomeTestFragment gets its own injector rather than HomeFragment's.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeTestFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeTestFragmentSubcomponent.Builder builder);
}
