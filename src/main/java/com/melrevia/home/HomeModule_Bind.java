/*
 * Wires HomeFragment into dagger.android injection: a subcomponent injects the fragment, and its
 * builder is bound as that fragment's injector factory.
 */
package com.melrevia.home;

import androidx.fragment.app.Fragment;

import com.melrevia.home.view.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_Bind.HomeFragmentSubcomponent.class)
abstract public class HomeModule_Bind {
    /**
     * The private constructor stops the module from being instantiated; Dagger only reads its
     * annotations.
     */
    private HomeModule_Bind(){};
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {

        }
    }

    /**
     * Puts the builder into the Fragment injector-factory map under HomeFragment.class; a second
     * binding for the same key would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);
}
