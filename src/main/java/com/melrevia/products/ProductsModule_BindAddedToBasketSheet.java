/*
 * Registers a dagger.android injector for AddedToBasketSheet. The module lists the subcomponent,
 * and the @Binds method puts that subcomponent's builder into the multibound map of fragment
 * injector factories under the AddedToBasketSheet class key. Injecting that fragment then looks up
 * its factory by class.
 */
package com.melrevia.products;

import androidx.fragment.app.Fragment;

import com.melrevia.products.view.AddedToBasketSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent.class
})
abstract public class ProductsModule_BindAddedToBasketSheet {
    // Private constructor, because the module only declares bindings and is never instantiated.
    private ProductsModule_BindAddedToBasketSheet() {
    }

    /**
     * Uses dagger.android to create an AndroidInjector that injects a fragment.
     */
    @Subcomponent
    public interface AddedToBasketSheetSubcomponent extends AndroidInjector<AddedToBasketSheet> {
        /**
         * Extending AndroidInjector.Builder is what lets this builder be bound as the
         * AndroidInjector.Factory below.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddedToBasketSheet> {
        }
    }

    /**
     * Binds the subcomponent builder as the injector factory for {@link AddedToBasketSheet}.
     */
    @Binds
    @IntoMap
    @ClassKey(AddedToBasketSheet.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddedToBasketSheetSubcomponent.Builder fragmentComponent);
}
