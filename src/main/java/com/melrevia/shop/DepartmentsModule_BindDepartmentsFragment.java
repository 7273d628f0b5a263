/*
 * Contributes a DepartmentsFragment entry to the dagger.android map of fragment injector
 * factories, keyed by that fragment's class. The bound value is the nested subcomponent's Builder,
 * so each injection of a DepartmentsFragment builds its own subcomponent seeded with that fragment
 * instance.
 */
package com.melrevia.shop;

import androidx.fragment.app.Fragment;

import com.melrevia.shop.view.DepartmentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides an injector for Dagger to create dependencies of {@link DepartmentsFragment}s
 */
@Module(subcomponents = DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent.class)
public abstract class DepartmentsModule_BindDepartmentsFragment {
    private DepartmentsModule_BindDepartmentsFragment() {}

    /**
     * Binding the Builder works because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DepartmentsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DepartmentsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface DepartmentsFragmentSubcomponent extends AndroidInjector<DepartmentsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DepartmentsFragment> { }
    }
}
