/*
 * Wires HomeScreenFragment into dagger.android injection: a subcomponent injects the fragment, and
 * its builder is registered as the injector factory for that fragment class.
 */
package com.melrevia.homescreen;

import androidx.fragment.app.Fragment;

import com.melrevia.homescreen.view.HomeScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.class)
abstract public class HomeScreenModule_Bind {
    /**
     * The private constructor stops the module from being instantiated; Dagger only reads its
     * annotations.
     */
    private HomeScreenModule_Bind(){};
    @Subcomponent
    public interface HomeScreenFragmentSubcomponent extends AndroidInjector<HomeScreenFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeScreenFragment> {

        }
    }

    /**
     * Puts the builder into the Fragment injector-factory map under HomeScreenFragment.class, so
     * dagger.android looks up this subcomponent when such a fragment asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeScreenFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeScreenFragmentSubcomponent.Builder builder);
}
