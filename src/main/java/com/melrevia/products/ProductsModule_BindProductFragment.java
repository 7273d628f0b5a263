/*
 * Registers a dagger.android injector for ProductFragment. The module declares the subcomponent,
 * and the @Binds method maps the ProductFragment class key to that subcomponent's builder in the
 * multibound map of fragment injector factories. This is the factory found when a ProductFragment
 * is injected.
 */
package com.melrevia.products;

import androidx.fragment.app.Fragment;

import com.melrevia.products.view.ProductFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the product fragment's injector subcomponent.
 */
@dagger.Module(subcomponents = {
        ProductsModule_BindProductFragment.ProductFragmentSubcomponent.class
})
abstract public class ProductsModule_BindProductFragment {
    // Private constructor, because the module holds only abstract binding declarations and is
    // never instantiated.
    private ProductsModule_BindProductFragment() {
    }

    /**
     * Subcomponent for {@link ProductFragment}
     */
    @Subcomponent
    public interface ProductFragmentSubcomponent extends AndroidInjector<ProductFragment> {
        /**
         * The builder extends AndroidInjector.Builder, which implements AndroidInjector.Factory,
         * so it can be the value bound into the map below.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductFragment> {
        }
    }

    /**
     * Binds the subcomponent builder as the injector factory for {@link ProductFragment}.
     */
    @Binds
    @IntoMap
    @ClassKey(ProductFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ProductFragmentSubcomponent.Builder fragmentSubcomponent);
}
