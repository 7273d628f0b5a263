package com.melrevia.basket;

import androidx.fragment.app.Fragment;

import com.melrevia.basket.view.BasketFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Defines the {@link Subcomponent} for {@link BasketFragment} and binds its {@link
 * AndroidInjector.Factory} into the map of fragment injectors, so that Dagger's Android
 * injection can find the subcomponent for this {@link Fragment}.
 */
@dagger.Module(subcomponents = BasketModule_Bind.BasketFragmentSubcomponent.class)
public abstract class BasketModule_Bind {

    /**
     * Never instantiated; the module only carries binding declarations.
     */
    private BasketModule_Bind() {
        // abstract module
    }

    /**
     * Exposes the subcomponent builder as the fragment injector factory in the map, keyed for
     * BasketFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(BasketFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BasketFragmentSubcomponent.Builder module);

    @Subcomponent
    public interface BasketFragmentSubcomponent extends AndroidInjector<BasketFragment> {
        /**
         * The builder is what the map entry above binds, so removing it breaks that binding.
         */
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<BasketFragment> {}
    }
}
