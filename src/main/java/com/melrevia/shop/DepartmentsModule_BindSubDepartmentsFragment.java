/*
 * Adds SubDepartmentsFragment to the dagger.android map of fragment injector factories, keyed by
 * its class. The value is the nested subcomponent's Builder, so every injection creates a separate
 * subcomponent for that one fragment instance.
 */
package com.melrevia.shop;

import androidx.fragment.app.Fragment;

import com.melrevia.shop.view.SubDepartmentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides an injector for Dagger to create dependencies of {@link SubDepartmentsFragment}s
 */
@Module(subcomponents = DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent.class)
public abstract class DepartmentsModule_BindSubDepartmentsFragment {
    private DepartmentsModule_BindSubDepartmentsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SubDepartmentsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SubDepartmentsFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent needs no members of its own, because it inherits its inject method from
     * AndroidInjector. Its Builder takes the fragment instance before building the injector.
     */
    @Subcomponent
    public interface SubDepartmentsFragmentSubcomponent extends AndroidInjector<SubDepartmentsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SubDepartmentsFragment> { }
    }
}
